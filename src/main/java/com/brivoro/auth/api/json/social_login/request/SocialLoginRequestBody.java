/*
 * Carries the fields of a social login request (msid, a Provider value, secret and token) as a
 * Jackson bean that sits in SocialLoginRequest.body. Typed keys bind through the annotated getters
 * and setters onto public fields, while unknown keys collect in additionalProperties and are
 * written back out. Nulls are omitted, and output follows msid, provider, secret, token, then the
 * extra keys.
 */
package com.brivoro.auth.api.json.social_login.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msid",
        "provider",
        "secret",
        "token"
})
public class SocialLoginRequestBody {

    @JsonProperty("msid")
    public String msid;
    // Read from JSON as a Provider enum value rather than as free text.
    @JsonProperty("provider")
    public Provider provider;
    @JsonProperty("secret")
    public String secret;
    @JsonProperty("token")
    public String token;
    // Only keys that match no typed property land here. A key sent twice keeps its last value.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SocialLoginRequestBody)) {
            return false;
        }
        SocialLoginRequestBody rhs = ((SocialLoginRequestBody) other);
        // Every field, secret and token included, takes part in equality, and the same five go
        // into hashCode, so equal bodies hash alike.
        return new EqualsBuilder().append(msid, rhs.msid).append(provider, rhs.provider).append(secret, rhs.secret).append(token, rhs.token).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("msid")
    public String getMsid() {
        return msid;
    }

    @JsonProperty("provider")
    public Provider getProvider() {
        return provider;
    }

    @JsonProperty("secret")
    public String getSecret() {
        return secret;
    }

    @JsonProperty("token")
    public String getToken() {
        return token;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(msid).append(provider).append(secret).append(token).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("msid")
    public void setMsid(String msid) {
        this.msid = msid;
    }

    @JsonProperty("provider")
    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    @JsonProperty("secret")
    public void setSecret(String secret) {
        this.secret = secret;
    }

    @JsonProperty("token")
    public void setToken(String token) {
        this.token = token;
    }

    // reflectionToString lists every field by reflection, so the secret and token values appear in
    // the output as they are.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
