/*
 * Holds brush preferences as three lists, brushes and erasers of BrushSettings and groups of
 * BrushGroup, and keeps any other JSON key in a side map so it is written back unchanged. Jackson
 * fills the lists through the annotated setters and writes them in the order brushes, erasers,
 * groups, then the side-map entries, skipping null values. Equality, hashing and toString are
 * reflection-based over all four fields.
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
@JsonPropertyOrder({
    "brushes",
    "erasers",
    "groups"
})
public class BrushPref {
	// All three lists start empty, so preferences read without one of these keys still write it as
	// [].
	@JsonProperty("brushes")
    public List<BrushSettings> brushes = new ArrayList<BrushSettings>();

    // Separate from brushes though of the same element type; nothing here links or deduplicates
    // entries across the two lists or the groups.
    @JsonProperty("erasers")
    public List<BrushSettings> erasers = new ArrayList<BrushSettings>();
    @JsonProperty("groups")
    public List<BrushGroup> groups = new ArrayList<BrushGroup>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The brushes
     */
    @JsonProperty("brushes")
    public List<BrushSettings> getBrushes() {
        return brushes;
    }

    /**
     * 
     * @return
     *     The erasers
     */
    @JsonProperty("erasers")
    public List<BrushSettings> getErasers() {
        return erasers;
    }

    /**
     * 
     * @return
     *     The groups
     */
    @JsonProperty("groups")
    public List<BrushGroup> getGroups() {
        return groups;
    }

    /**
     * 
     * @param brushes
     *     The brushes
     */
    @JsonProperty("brushes")
    public void setBrushes(List<BrushSettings> brushes) {
        this.brushes = brushes;
    }
    
    /**
     * 
     * @param erasers
     *     The erasers
     */
    @JsonProperty("erasers")
    public void setErasers(List<BrushSettings> erasers) {
        this.erasers = erasers;
    }
    /**
     * 
     * @param groups
     *     The groups
     */
    @JsonProperty("groups")
    public void setGroups(List<BrushGroup> groups) {
        // Keeps the given list reference; null removes groups from output.
        this.groups = groups;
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
        // Lists compare element by element in order, so the same brushes in a different order make
        // the preferences unequal.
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
