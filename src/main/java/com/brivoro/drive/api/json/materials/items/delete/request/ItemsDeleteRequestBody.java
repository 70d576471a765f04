/*
 * Models a delete request body that names no JSON properties at all. Every key in the incoming
 * body object goes through the any-setter into additionalProperties, and the any-getter writes
 * each entry back as a top-level key, so the map alone carries the whole content.
 */
package com.brivoro.drive.api.json.materials.items.delete.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.delete.request.MaterialsDeleteBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * /materials/items/delete リクエストボディのJSONモデル
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class ItemsDeleteRequestBody implements MaterialsDeleteBodyRequestable {

    // Starts empty, so a fresh instance serializes as {}.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // With the map as the only field, two bodies are equal exactly when their maps hold equal
        // entries.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
