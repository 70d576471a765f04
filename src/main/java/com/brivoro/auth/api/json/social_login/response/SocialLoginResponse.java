/*
 * Models the JSON envelope returned for a social login: a SocialLoginResponseBody plus code and
 * message strings. The code and message accessors implement Responsible, while the body accessors
 * belong to this class alone. Unknown top-level keys are captured by the any-setter and re-emitted
 * by the any-getter. Nulls are dropped on write, and properties are written as body, code,
 * message, then the extra keys.
 */
package com.brivoro.auth.api.json.social_login.response;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "code",
        "message"
})
public class SocialLoginResponse implements Responsible {

    @JsonProperty("body")
    public SocialLoginResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // Public and returned as-is by getAdditionalProperties, so outside changes alter this object's
    // equals and hashCode.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SocialLoginResponse)) {
            return false;
        }
        SocialLoginResponse rhs = ((SocialLoginResponse) other);
        // Comparison reaches into SocialLoginResponseBody.equals, which rejects a
        // SignupResponseBody even when its fields match.
        return new EqualsBuilder().append(body, rhs.body).append(code, rhs.code).append(message, rhs.message).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public SocialLoginResponseBody getBody() {
        return body;
    }

    // The @Override marks getCode and setCode as Responsible methods, so callers holding only that
    // interface can read and set the code.
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int hashCode() {
        // Built from the same four parts as equals, in the same order.
        return new HashCodeBuilder().append(body).append(code).append(message).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(SocialLoginResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
