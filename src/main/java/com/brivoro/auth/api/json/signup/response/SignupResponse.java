/*
 * Models the JSON envelope returned for a signup call: a SignupResponseBody plus code and message
 * strings, which Jackson reads and writes. Known keys bind to the typed fields. Any other key is
 * caught by setAdditionalProperty into additionalProperties and written back out by
 * getAdditionalProperties, so unknown data survives a read-then-write round trip. Null fields are
 * left out of the output, and the rest are written as body, code, message, then the extra keys.
 */
package com.brivoro.auth.api.json.signup.response;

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
public class SignupResponse implements Responsible {

    @JsonProperty("body")
    public SignupResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // Public, and getAdditionalProperties returns this very map rather than a copy, so edits made
    // through either one change this object's equals and hashCode.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignupResponse)) {
            return false;
        }
        SignupResponse rhs = ((SignupResponse) other);
        // All four parts are compared, extra keys included, so two responses with the same body
        // but one stray key are unequal.
        return new EqualsBuilder().append(body, rhs.body).append(code, rhs.code).append(message, rhs.message).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public SignupResponseBody getBody() {
        return body;
    }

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
        return new HashCodeBuilder().append(body).append(code).append(message).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key sent twice keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(SignupResponseBody body) {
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
