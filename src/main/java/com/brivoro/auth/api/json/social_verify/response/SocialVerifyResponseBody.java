/*
 * Holds the data of a social-verify response body: a Boolean flag named hasBrivoroAccount and four
 * strings named for the provider's email, id, name and thumbnail URL. Jackson binds each of the
 * five named keys through its setter and stores any other key in additionalProperties. The
 * any-getter emits those keys again, so keys not listed here survive a read followed by a write.
 * equals, hashCode and toString all take in the five fields and the extra-key map.
 */
package com.brivoro.auth.api.json.social_verify.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"hasBrivoroAccount",
	"providersEmail",
	"providersId",
	"providersName",
	"providersThumbnailUrl"
})
public class SocialVerifyResponseBody
{
	// A Boolean object rather than a primitive, so the flag has three states: true, false or null.
	// Under NON_NULL, a null value drops the key from the output instead of writing false.
	@JsonProperty("hasBrivoroAccount")
	public Boolean hasBrivoroAccount;

	@JsonProperty("providersEmail")
	public String providersEmail;

	@JsonProperty("providersId")
	public String providersId;

	@JsonProperty("providersName")
	public String providersName;

	// Kept as a plain String, with no format check at this level.
	@JsonProperty("providersThumbnailUrl")
	public String providersThumbnailUrl;

	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<>();

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if ((other instanceof SocialVerifyResponseBody) == false) {
			return false;
		}
		SocialVerifyResponseBody rhs = ((SocialVerifyResponseBody)other);
		// All six values must match for equality, so a difference in an unrecognized key alone
		// makes two bodies unequal.
		return new EqualsBuilder().append(hasBrivoroAccount, rhs.hasBrivoroAccount).append(providersEmail, rhs.providersEmail).append(providersId, rhs.providersId).append(providersName, rhs.providersName).append(providersThumbnailUrl, rhs.providersThumbnailUrl).append(additionalProperties, rhs.additionalProperties).isEquals();
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties()
	{
		return this.additionalProperties;
	}

	@JsonProperty("hasBrivoroAccount")
	public Boolean getHasBrivoroAccount()
	{
		return hasBrivoroAccount;
	}

	@JsonProperty("providersEmail")
	public String getProvidersEmail()
	{
		return providersEmail;
	}

	@JsonProperty("providersId")
	public String getProvidersId()
	{
		return providersId;
	}

	@JsonProperty("providersName")
	public String getProvidersName()
	{
		return providersName;
	}

	@JsonProperty("providersThumbnailUrl")
	public String getProvidersThumbnailUrl()
	{
		return providersThumbnailUrl;
	}

	@Override
	public int hashCode()
	{
		// Built from the same six values in the same order as equals; changing any of them after
		// the object is used as a hash key changes its hash.
		return new HashCodeBuilder().append(hasBrivoroAccount).append(providersEmail).append(providersId).append(providersName).append(providersThumbnailUrl).append(additionalProperties).toHashCode();
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value)
	{
		// Jackson calls this once per unrecognized key; a key that appears twice keeps the later
		// value.
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("hasBrivoroAccount")
	public void setHasBrivoroAccount(Boolean hasBrivoroAccount)
	{
		this.hasBrivoroAccount = hasBrivoroAccount;
	}

	@JsonProperty("providersEmail")
	public void setProvidersEmail(String providersEmail)
	{
		this.providersEmail = providersEmail;
	}

	@JsonProperty("providersId")
	public void setProvidersId(String providersId)
	{
		this.providersId = providersId;
	}

	@JsonProperty("providersName")
	public void setProvidersName(String providersName)
	{
		this.providersName = providersName;
	}

	@JsonProperty("providersThumbnailUrl")
	public void setProvidersThumbnailUrl(String providersThumbnailUrl)
	{
		this.providersThumbnailUrl = providersThumbnailUrl;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}
}
