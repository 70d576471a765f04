/*
 * Groups a list of BrushSettings under a label, and keeps any JSON key other than label and
 * brushes in a side map so it is written back unchanged. Jackson writes brushes before label,
 * skips null values, and emits the side-map entries as top-level keys. Equality, hashing and
 * toString are reflection-based over every field.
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
    "label"
})
public class BrushGroup {

    @JsonProperty("label")
    public String label;
    // Starts empty, so a group read without brushes still writes "brushes":[].
    @JsonProperty("brushes")
    public List<BrushSettings> brushes = new ArrayList<BrushSettings>();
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
     * @param brushes
     *     The brushes
     */
    @JsonProperty("brushes")
    public void setBrushes(List<BrushSettings> brushes) {
        // Keeps the given list reference; passing null drops the key from output.
        this.brushes = brushes;
    }

    /**
     * 
     * @return
     *     The label
     */
    @JsonProperty("label")
    public String getLabel() {
        return label;
    }

    /**
     * 
     * @param label
     *     The label
     */
    @JsonProperty("label")
    public void setLabel(String label) {
        this.label = label;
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
        // List comparison is order-sensitive: two groups holding the same settings in a different
        // order are not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value, so the last one read wins.
        this.additionalProperties.put(name, value);
    }

}
