/*
 * Wraps a social login request body in a single "body" key for Jackson. Any other top-level key is
 * kept in additionalProperties through the any-setter and is written back beside body by the
 * any-getter. A null body is left out of the output.
 */
package com.brivoro.auth.api.json.social_login.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class SocialLoginRequest implements Requestable {

    @JsonProperty("body")
    public SocialLoginRequestBody body;
    // Mutable store for unmatched keys. getAdditionalProperties returns this same map, and a
    // repeated key in setAdditionalProperty overwrites the earlier value.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SocialLoginRequest)) {
            return false;
        }
        SocialLoginRequest rhs = ((SocialLoginRequest) other);
        // Body and extra keys both count, so the result depends on SocialLoginRequestBody.equals,
        // which also compares secret and token.
        return new EqualsBuilder().append(body, rhs.body).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public SocialLoginRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        // Uses the same two parts as equals, so equal requests hash alike.
        return new HashCodeBuilder().append(body).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(SocialLoginRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
