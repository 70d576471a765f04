/*
 * Models a detail request body that declares no properties of its own, which is why the property
 * order is empty. Every JSON key Jackson reads lands in the map, and every map entry is written
 * back as a key of the body object. The equality, hashing and string form are reflective, so they
 * depend on the map's contents alone.
 */
package com.brivoro.drive.api.json.materials.items.detail.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class ItemsDetailRequestBody implements MaterialsDetailBodyRequestable {

    // @JsonIgnore keeps the map from being written under its own name; its entries reach the
    // output through the any-getter instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemsDetailRequestBody() {
    }


    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // These overrides must come from MaterialsDetailBodyRequestable, since the class extends only
    // Object. Each incoming key is put into the map, and a repeated key replaces the earlier
    // value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public boolean equals(Object object) {
        return EqualsBuilder.reflectionEquals(this, object);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
