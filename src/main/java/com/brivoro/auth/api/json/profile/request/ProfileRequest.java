/*
 * Wraps a profile request for use as a Requestable, carrying a single "body" object and keeping
 * any other top-level keys in a map. Equality, hashing and the text form are all reflection-based,
 * so they cover every instance field, the extras map included, without the fields being listed by
 * hand.
 */
package com.brivoro.auth.api.json.profile.request;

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
    "body",
})
public class ProfileRequest implements Requestable {

    // Null until a body is set, and then omitted from the output.
    @JsonProperty("body")
    public ProfileRequestBody body;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    public ProfileRequest() {
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflection picks up every non-static, non-transient field, so a field added later joins
        // equals and hashCode with no edits here, and both stay consistent with each other.
        return HashCodeBuilder.reflectionHashCode(this);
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
    public ProfileRequestBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(ProfileRequestBody body) {
        this.body = body;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
