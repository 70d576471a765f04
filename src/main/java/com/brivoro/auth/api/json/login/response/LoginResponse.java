/*
 * Maps the JSON reply to a login onto the code, message and optional body that the Responsible
 * interface exposes, so callers can check the code and message the same way for every reply type.
 * Reading fills body from a nested object. Keys not declared here go to additionalProperties, and
 * writing leaves null fields out.
 */
package com.brivoro.auth.api.json.login.response;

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
 * Reply to a login request. A code starting with "S" means success; the body then holds the
 * API key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "code",
    "message"
})
public class LoginResponse implements Responsible {

    @JsonProperty("body")
    public LoginResponseBody body;
    // Filled from the JSON code key; it stays null when the reply has none, and getCode then
    // returns null.
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public LoginResponseBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(LoginResponseBody body) {
        this.body = body;
    }

    @JsonProperty("code")
    @Override
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    @Override
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each key in the reply other than body, code and message; a
        // repeated key keeps its last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares body, code, message and additionalProperties by reflection, so a
        // LoginResponseBody with differing extra keys makes two replies unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
