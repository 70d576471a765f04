/*
 * Names a group of stored materials with a label and holds the group's own StoredMaterial list,
 * bound to JSON by Jackson. Unknown keys are kept in the extras map and written back, a null label
 * is omitted, and materials are written before label as the order annotation sets, not in field
 * order.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"materials", "label"})
public class StoredMaterialGroup {

    @JsonProperty("label")
    public String label;
    // Starts empty, so a group with no materials writes materials as [] instead of dropping it.
    @JsonProperty("materials")
    public List<StoredMaterial> materials = new ArrayList<StoredMaterial>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection compares label, the materials in order, and the extras map.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("label")
    public String getLabel() {
        return label;
    }

    @JsonProperty("materials")
    public List<StoredMaterial> getMaterials() {
        return materials;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("label")
    public void setLabel(String label) {
        this.label = label;
    }

    // Stores the caller's list without copying; null removes materials from the written JSON.
    @JsonProperty("materials")
    public void setMaterials(List<StoredMaterial> materials) {
        this.materials = materials;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
