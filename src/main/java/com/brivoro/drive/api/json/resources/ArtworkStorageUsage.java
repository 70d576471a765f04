/*
 * Holds three nested VersionStorageUsage values under the keys applied, all and latest, and keeps
 * any other JSON key in a side map so it survives a read-and-write round trip. Jackson fills the
 * fields through the annotated setters and the any-setter, and writes them back through the
 * getters, skipping null members. Equality, hashing and the string form are computed by reflection
 * over every field, the side map included.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "applied",
    "all",
    "latest"
})
public class ArtworkStorageUsage {

    // Each of the three members stays null when its key is missing from the input, and NON_NULL
    // then omits it on output instead of writing null.
    @JsonProperty("applied")
    public VersionStorageUsage applied;
    @JsonProperty("all")
    public VersionStorageUsage all;
    @JsonProperty("latest")
    public VersionStorageUsage latest;
    // Marked ignored so the map is not itself written as a property named additionalProperties; it
    // is filled only through setAdditionalProperty.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The applied
     */
    @JsonProperty("applied")
    public VersionStorageUsage getApplied() {
        return applied;
    }

    /**
     * 
     * @param applied
     *     The applied
     */
    @JsonProperty("applied")
    public void setApplied(VersionStorageUsage applied) {
        this.applied = applied;
    }

    /**
     * 
     * @return
     *     The all
     */
    @JsonProperty("all")
    public VersionStorageUsage getAll() {
        return all;
    }

    /**
     * 
     * @param all
     *     The all
     */
    @JsonProperty("all")
    public void setAll(VersionStorageUsage all) {
        this.all = all;
    }

    /**
     * 
     * @return
     *     The latest
     */
    @JsonProperty("latest")
    public VersionStorageUsage getLatest() {
        return latest;
    }

    /**
     * 
     * @param latest
     *     The latest
     */
    @JsonProperty("latest")
    public void setLatest(VersionStorageUsage latest) {
        this.latest = latest;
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
        // Compares applied, all, latest and the map field by field, so two usages with the same
        // members but one extra unknown key are not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
