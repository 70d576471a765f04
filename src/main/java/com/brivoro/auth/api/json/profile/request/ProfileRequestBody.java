/*
 * Represents a profile request body with no declared properties. Every key Jackson reads lands in
 * the extras map and is written back as a key of the body object, so an empty map serializes as
 * {}.
 */
package com.brivoro.auth.api.json.profile.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class ProfileRequestBody {

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    public ProfileRequestBody() {
    }

    @Override
    public boolean equals(Object other) {
        // Since the map is the only field, two bodies whose extras maps hold equal entries compare
        // equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // A repeated key replaces the earlier value, because the map keeps one entry per name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
