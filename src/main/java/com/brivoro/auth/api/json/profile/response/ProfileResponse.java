/*
 * Wraps a profile response as a Responsible: a "body" of profile details plus string "code" and
 * "message" fields, with unrecognized top-level keys kept in a map. Jackson writes the known keys
 * in body, message, code order. equals, hashCode and toString work by reflection over all instance
 * fields.
 */
package com.brivoro.auth.api.json.profile.response;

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
 * Null members are dropped from the output, so a response carrying only a code serializes as that
 * single key plus any extras.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ProfileResponse implements Responsible {

    @JsonProperty("body")
    public ProfileResponseBody body;

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    // Excluded under its own name; its entries appear as top-level keys instead, and nested JSON
    // objects or arrays read into it arrive as maps and lists.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    public ProfileResponse() {
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ProfileResponseBody getBody() {
        return body;
    }

    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals because both walk the same reflected fields, so a new field
        // needs no change here.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ProfileResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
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
