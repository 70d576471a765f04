/*
 * Models a delete response body with no named properties, so whatever keys the body object holds
 * are kept only in additionalProperties. Reading routes each key through the any-setter; writing
 * emits each map entry at top level, giving {} for an empty map.
 */
package com.brivoro.drive.api.json.materials.items.delete.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.delete.response.MaterialsDeleteBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * /materials/items/delete レスポンスボディのJSONモデル
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class ItemsDeleteResponseBody implements MaterialsDeleteBodyResponsible {

    // The only state of this class; the ignore rule keeps it from being written as a nested
    // property.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // Equality rests solely on the map contents, so an empty body equals any other empty body.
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
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // The output includes the class name and identity hash before the map, so two equal bodies
        // still print differently.
        return ToStringBuilder.reflectionToString(this);
    }

}
