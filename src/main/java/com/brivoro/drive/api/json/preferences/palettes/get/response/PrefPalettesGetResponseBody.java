/*
 * Maps the body of a stored palette reply. The "colors" array becomes a list of PaletteColor, and
 * other keys are held in a side map for the round trip. Nulls are skipped on output, and equality,
 * hashing and printing all reflect over every field.
 */
package com.brivoro.drive.api.json.preferences.palettes.get.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.PaletteColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The colors of the stored palette.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "colors"
})
public class PrefPalettesGetResponseBody {

    // Initialised to an empty list, so with no "colors" key the getter returns an empty list
    // rather than null.
    @JsonProperty("colors")
    public List<PaletteColor> colors = new ArrayList<PaletteColor>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("colors")
    public List<PaletteColor> getColors() {
        // Returns the live list, so changes made by the caller alter this body.
        return colors;
    }

    @JsonProperty("colors")
    public void setColors(List<PaletteColor> colors) {
        this.colors = colors;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later duplicate key replaces the earlier value.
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
