/*
 * Binds the JSON object for a brush's settings, adding an artworkId property on top of
 * BrushMaterialDefaultSettings. Unknown JSON keys are kept in a local map through the any-setter
 * and written back as top-level keys by the any-getter. equals, hashCode and toString all work by
 * reflection over the object's fields.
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
 * Null properties are omitted when serializing, and properties named in the list are written
 * first, in list order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "opacityPercent", "displaceDirectionFixed", "blendColor", "rotateRandomRange", "loadColor", "particleRotate",
        "widthByPressure", "displaceDirectionPercent", "applyForegroundColor", "label", "width", "scatterStrength",
        "spacing", "blurIntensity", "type", "hueJitter", "fadeOut", "rotateAngle", "minWidthRatioPercent",
        "randomRotate", "colorJitter", "particleRandom", "edgeWidth", "forceFadeInOut", "rotate", "artworkId",
        "opacityByPressure", "particleSize", "displaceDistancePercent", "options"})
public class BrushSettings extends BrushMaterialDefaultSettings {

    @JsonProperty("artworkId")
    public Long artworkId;
    // Ignored as a named property so the map is never written as a nested object; its entries
    // reach JSON only through getAdditionalProperties.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @see #artworkId
     */
    @JsonProperty("artworkId")
    public Long getArtworkId() {
        return artworkId;
    }

    /**
     * @see #artworkId
     */
    @JsonProperty("artworkId")
    public void setArtworkId(Long artworkId) {
        this.artworkId = artworkId;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each key that has no matching property, and a repeated key
        // overwrites the earlier value.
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
        // Compares fields by reflection, inherited ones and the additionalProperties map included,
        // so two instances with the same artworkId but different extra keys are unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
