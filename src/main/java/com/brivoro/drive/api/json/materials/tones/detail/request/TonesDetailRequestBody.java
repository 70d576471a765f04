/*
 * Carries the body of a tone-details request but declares no fixed properties, so every key read
 * from JSON lands in additionalProperties and is written back out as a top-level key. For example,
 * {"id": 5} is read as the entry "id" → 5 and written again as {"id":5}, and an empty map is
 * written as {}. Since that map is the only instance field, the reflective equals and hashCode
 * depend on it alone.
 */
package com.brivoro.drive.api.json.materials.tones.detail.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.request.MaterialsDetailBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body class for the tone details request
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class TonesDetailRequestBody implements MaterialsDetailBodyRequestable {

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands out the map itself, so entries a caller adds become part of the serialized body.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps only its last value, as HashMap holds one entry per key.
        this.additionalProperties.put(name, value);
    }
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
