/*
 * Version record that refers to the applying and creating users by numeric id, on top of the
 * fields of AbstractVersion. Unknown keys are kept in a map and written back after the ordered
 * members. Nulls are omitted. Equality, hashing and text form come from reflection over this
 * object's fields, including the extra-key map.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The order list matches VersionDetail's except that appliedById and createdById stand where
 * VersionDetail has appliedBy and createdBy.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"appliedAt", "appliedById", "comment", "createdAt", "createdById", "exportFile", "isAuto", "isLoaded", "isOldVersionLocked", "isStorageQuotaExceeded", "parentVersionNumber", "sourceFile", "status", "thumbnail", "versionNumber"})
public class Version
    extends AbstractVersion
{

    // Wrapper Long so a version with no applier stays null and the key is left out of the output.
    @JsonProperty("appliedById")
    public Long appliedById;
    @JsonProperty("createdById")
    public Long createdById;

    // Hidden from direct serialization; its entries are written as top-level keys by the
    // any-getter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("appliedById")
    public Long getAppliedById() {
        return appliedById;
    }

    @JsonProperty("appliedById")
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    @JsonProperty("createdById")
    public Long getCreatedById() {
        return createdById;
    }

    @JsonProperty("createdById")
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key keeps only the last value read.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Because the map is a field, two versions that differ only in an unrecognised key compare
        // unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
