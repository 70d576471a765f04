/*
 * Carries the four named fields of a social-verify request body as Jackson binds them from JSON or
 * writes them to it. Jackson resolves provider to a constant of the Provider enum, while the three
 * strings are taken as given. Keys outside these four are kept in additionalProperties and emitted
 * again on output. Every named field and that map feed equals and hashCode.
 */
package com.brivoro.auth.api.json.social_verify.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.auth.api.json.resources.enums.Provider;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Fields left null are skipped when writing, and the listed order fixes the key order of the
 * output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"msid",
	"provider",
	"secret",
	"token"
})
public class SocialVerifyRequestBody
{
	@JsonProperty("msid")
	public String msid;

	@JsonProperty("provider")
	public Provider provider;

	@JsonProperty("secret")
	public String secret;

	@JsonProperty("token")
	public String token;

	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<>();

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if ((other instanceof SocialVerifyRequestBody) == false) {
			return false;
		}
		SocialVerifyRequestBody rhs = ((SocialVerifyRequestBody)other);
		return new EqualsBuilder().append(msid, rhs.msid).append(provider, rhs.provider).append(secret, rhs.secret).append(token, rhs.token).append(additionalProperties, rhs.additionalProperties).isEquals();
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties()
	{
		// Returns the live map, not a copy, so changes a caller makes to it alter this object's
		// output, equality and hash.
		return this.additionalProperties;
	}

	@JsonProperty("msid")
	public String getMsid()
	{
		return msid;
	}

	@JsonProperty("provider")
	public Provider getProvider()
	{
		return provider;
	}

	@JsonProperty("secret")
	public String getSecret()
	{
		return secret;
	}

	@JsonProperty("token")
	public String getToken()
	{
		return token;
	}

	@Override
	public int hashCode()
	{
		return new HashCodeBuilder().append(msid).append(provider).append(secret).append(token).append(additionalProperties).toHashCode();
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value)
	{
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("msid")
	public void setMsid(String msid)
	{
		this.msid = msid;
	}

	@JsonProperty("provider")
	public void setProvider(Provider provider)
	{
		this.provider = provider;
	}

	@JsonProperty("secret")
	public void setSecret(String secret)
	{
		this.secret = secret;
	}

	@JsonProperty("token")
	public void setToken(String token)
	{
		this.token = token;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}
}
