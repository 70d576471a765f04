/*
 * Holds the JSON envelope of a social-verify request: a single "body" object, which Jackson maps
 * to SocialVerifyRequestBody, plus any other top-level keys. Jackson places unknown keys read
 * during deserialization in additionalProperties through the any-setter, and the any-getter writes
 * them back beside "body", so they survive a round trip.
 */
package com.brivoro.auth.api.json.social_verify.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * With NON_NULL, a null body is left out of the output entirely rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"body"
})
public class SocialVerifyRequest implements Requestable
{
	@JsonProperty("body")
	public SocialVerifyRequestBody body;

	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<>();

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if ((other instanceof SocialVerifyRequest) == false) {
			return false;
		}
		SocialVerifyRequest rhs = ((SocialVerifyRequest)other);
		// The extra keys take part in equality, so two requests with the same body but different
		// unknown keys are not equal; hashCode appends the same two values to stay consistent.
		return new EqualsBuilder().append(body, rhs.body).append(additionalProperties, rhs.additionalProperties).isEquals();
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties()
	{
		return this.additionalProperties;
	}

	@JsonProperty("body")
	public SocialVerifyRequestBody getBody()
	{
		return body;
	}

	@Override
	public int hashCode()
	{
		return new HashCodeBuilder().append(body).append(additionalProperties).toHashCode();
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value)
	{
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("body")
	public void setBody(SocialVerifyRequestBody body)
	{
		this.body = body;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}
}
