/*
 * Wraps a tone-details request body under a single "body" key for Jackson, and leaves the key out
 * when the body is null, so an empty request serializes as {}. Other keys met while reading go
 * into additionalProperties and are written back as top-level keys, so they survive a
 * read-then-write round trip. equals, hashCode and toString all work by reflection over every
 * instance field, the extra-key map included, so they agree with each other.
 */
package com.brivoro.drive.api.json.materials.tones.detail.request;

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

/**
 * Request for tone details
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TonesDetailRequest implements Requestable {

    /**
     * Body class
     */
    @JsonProperty("body")
    public TonesDetailRequestBody body;
    // Excluded as a named property, so its entries travel as top-level keys through the any-getter
    // and any-setter instead of under a nested object.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    // Returns the live map, not a copy, so a caller's edits change what this request serializes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TonesDetailRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * @param body the body to set
     */
    @JsonProperty("body")
    public void setBody(TonesDetailRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
