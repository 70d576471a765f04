/*
 * Wraps a stored-material listing sent as JSON: a flat list of materials plus a list of groups
 * that each hold their own materials. Both lists start empty, so a new instance writes them as
 * empty arrays; a list set to null is omitted instead. Unknown top-level keys go to the extras map
 * and are written back after the two lists.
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
@JsonPropertyOrder({"materials", "groups"})
public class StoredMaterialBean {

    // getMaterials returns and setMaterials stores this list reference itself, with no copy.
    @JsonProperty("materials")
    public List<StoredMaterial> materials = new ArrayList<StoredMaterial>();
    @JsonProperty("groups")
    public List<StoredMaterialGroup> groups = new ArrayList<StoredMaterialGroup>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection compares both lists element by element in order, plus the extras map.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("groups")
    public List<StoredMaterialGroup> getGroups() {
        return groups;
    }

    @JsonProperty("materials")
    public List<StoredMaterial> getMaterials() {
        return materials;
    }

    // Changes whenever either list or the extras map changes, so an instance should not be mutated
    // while used as a hash key.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("groups")
    public void setGroups(List<StoredMaterialGroup> groups) {
        this.groups = groups;
    }

    @JsonProperty("materials")
    public void setMaterials(List<StoredMaterial> materials) {
        this.materials = materials;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
