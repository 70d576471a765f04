/*
 * Models the JSON envelope of a social-verify response: a SocialVerifyResponseBody together with a
 * code string and a message string. Jackson fills the three named fields through their setters and
 * routes any other top-level key into additionalProperties, which the any-getter writes back out.
 * getCode, setCode, getMessage and setMessage override members of Responsible, so code that knows
 * only that interface can read and set the status fields without touching the body.
 */
package com.brivoro.auth.api.json.social_verify.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Under NON_NULL, a response with only code and message set serializes without a body key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"body",
	"code",
	"message"
})
public class SocialVerifyResponse implements Responsible
{
	@JsonProperty("body")
	public SocialVerifyResponseBody body;

	@JsonProperty("code")
	public String code;

	@JsonProperty("message")
	public String message;

	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<>();

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if ((other instanceof SocialVerifyResponse) == false) {
			return false;
		}
		SocialVerifyResponse rhs = ((SocialVerifyResponse)other);
		// Comparison runs over body, code, message, then the extra-key map; EqualsBuilder treats
		// two nulls as equal, so two freshly created empty responses compare equal.
		return new EqualsBuilder().append(body, rhs.body).append(code, rhs.code).append(message, rhs.message).append(additionalProperties, rhs.additionalProperties).isEquals();
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties()
	{
		return this.additionalProperties;
	}

	@JsonProperty("body")
	public SocialVerifyResponseBody getBody()
	{
		return body;
	}

	@Override
	@JsonProperty("code")
	public String getCode()
	{
		return code;
	}

	@Override
	@JsonProperty("message")
	public String getMessage()
	{
		return message;
	}

	@Override
	public int hashCode()
	{
		// Appends the same four values as equals, so equal responses always produce equal hashes.
		return new HashCodeBuilder().append(body).append(code).append(message).append(additionalProperties).toHashCode();
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value)
	{
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("body")
	public void setBody(SocialVerifyResponseBody body)
	{
		this.body = body;
	}

	@Override
	@JsonProperty("code")
	public void setCode(String code)
	{
		this.code = code;
	}

	@Override
	@JsonProperty("message")
	public void setMessage(String message)
	{
		this.message = message;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}
}
