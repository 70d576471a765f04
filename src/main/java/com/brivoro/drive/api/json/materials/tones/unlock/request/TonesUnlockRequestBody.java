/*
 * Maps the tones unlock request body to and from JSON with no declared properties: each incoming
 * JSON field goes through the any-setter into one map, and the any-getter writes those entries
 * back out as top-level fields. Equality, hashing and text form are all derived by reflection, so
 * they follow the map's contents.
 */
package com.brivoro.drive.api.json.materials.tones.unlock.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.unlock.request.MaterialsUnlockBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The Tones unlock request body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class TonesUnlockRequestBody implements MaterialsUnlockBodyRequestable {

    /** The additional properties. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();


    /* (non Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares the only field, the map, so two bodies holding equal entries are
        // equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.unlock.request.MaterialsUnlockBodyRequestable
     * #getAdditionalProperties()
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, so a caller's edits change what gets serialized.
        return this.additionalProperties;
    }

    /* (non Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash follows the map, so adding entries to a body already stored in a hash-based
        // collection changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.unlock.request.MaterialsUnlockBodyRequestable
     * #setAdditionalProperty(java.lang.String, java.lang.Object)
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, so the last one wins.
        this.additionalProperties.put(name, value);
    }

    /* (non Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
