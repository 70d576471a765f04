/*
 * Carries one set of default brush settings as plain JSON values: mostly Long numbers, four
 * Boolean flags, a label, a BrushType and a list of Long options. Jackson sets each field through
 * its annotated setter, sends any key it does not know to the any-setter map, and on write emits
 * the fixed key order followed by the map entries, skipping nulls. The class checks no range or
 * combination of values, so whatever is read is stored and written back as given. Equality,
 * hashing and the string form are reflection-based over all fields, the map included.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.BrushType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Only null values are skipped, so a numeric 0 or a false flag is still written; absent keys stay
 * null and stay absent, which keeps a round trip from adding defaults.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "opacityPercent",
    "displaceDirectionFixed",
    "blendColor",
    "rotateRandomRange",
    "loadColor",
    "particleRotate",
    "widthByPressure",
    "displaceDirectionPercent",
    "applyForegroundColor",
    "label",
    "width",
    "scatterStrength",
    "spacing",
    "blurIntensity",
    "type",
    "hueJitter",
    "fadeOut",
    "rotateAngle",
    "minWidthRatioPercent",
    "randomRotate",
    "colorJitter",
    "particleRandom",
    "edgeWidth",
    "forceFadeInOut",
    "rotate",
    "opacityByPressure",
    "particleSize",
    "displaceDistancePercent",
    "options"
})
public class BrushMaterialDefaultSettings {

    // Wrapper Long rather than long, so "not given" (null) differs from 0; no bound is checked, so
    // 150 or -5 is stored and written back as is.
    @JsonProperty("opacityPercent")
    public Long opacityPercent;
    // Held as a Long even though other flags here are Boolean, so any whole number, not just 0 or
    // 1, is kept.
    @JsonProperty("displaceDirectionFixed")
    public Long displaceDirectionFixed;
    // The whole number is passed through as one value; nothing here splits or validates it.
    @JsonProperty("blendColor")
    public Long blendColor;
    // A single Long; nothing here pairs it with a second bound or checks its sign.
    @JsonProperty("rotateRandomRange")
    public Long rotateRandomRange;
    @JsonProperty("loadColor")
    public Long loadColor;
    @JsonProperty("particleRotate")
    public Long particleRotate;
    // Boolean wrapper with three states: true, false, or null when the key is absent, and only the
    // first two are written.
    @JsonProperty("widthByPressure")
    public Boolean widthByPressure;
    // Like opacityPercent, unbounded here; any Long read is written back unchanged.
    @JsonProperty("displaceDirectionPercent")
    public Long displaceDirectionPercent;
    // A number, not a Boolean, so values other than 0 and 1 pass through.
    @JsonProperty("applyForegroundColor")
    public Long applyForegroundColor;
    // A blank label is non-null and so is still written; only null removes the key.
    @JsonProperty("label")
    public String label;
    // Under Jackson's default coercion a fractional JSON number is truncated into this Long, so
    // 12.7 is stored as 12.
    @JsonProperty("width")
    public Long width;
    @JsonProperty("scatterStrength")
    public Long scatterStrength;
    @JsonProperty("spacing")
    public Long spacing;
    @JsonProperty("blurIntensity")
    public Long blurIntensity;
    // Read and written through BrushType's own JSON mapping; this class adds no conversion.
    @JsonProperty("type")
    public BrushType type;
    @JsonProperty("hueJitter")
    public Long hueJitter;
    // Same three-state Boolean as widthByPressure; null means the key was absent.
    @JsonProperty("fadeOut")
    public Boolean fadeOut;
    @JsonProperty("rotateAngle")
    public Long rotateAngle;
    // Not compared with width or any other field; the class keeps no relation between settings, so
    // a value inconsistent with width is stored as given.
    @JsonProperty("minWidthRatioPercent")
    public Long minWidthRatioPercent;
    @JsonProperty("randomRotate")
    public Long randomRotate;
    @JsonProperty("colorJitter")
    public Long colorJitter;
    @JsonProperty("particleRandom")
    public Long particleRandom;
    @JsonProperty("edgeWidth")
    public Long edgeWidth;
    // Three-state like the other Boolean flags; Boolean.FALSE is written as false, not dropped.
    @JsonProperty("forceFadeInOut")
    public Boolean forceFadeInOut;
    @JsonProperty("rotate")
    public Long rotate;
    @JsonProperty("opacityByPressure")
    public Boolean opacityByPressure;
    // A JSON integer beyond the Long range cannot be stored here and makes reading fail.
    @JsonProperty("particleSize")
    public Long particleSize;
    @JsonProperty("displaceDistancePercent")
    public Long displaceDistancePercent;
    // Starts as an empty list, so input without options is written back with "options":[], while
    // null set through the setter removes the key; elements keep the order they were read in.
    @JsonProperty("options")
    public List<Long> options = new ArrayList<Long>();
    // Ignored as a property so the map is not written under its own name; it receives each
    // unmatched key through setAdditionalProperty, and untyped JSON numbers arrive as Integer,
    // Long or BigInteger by size, so "tilt":3 is stored as Integer 3.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     *     The opacityPercent
     */
    @JsonProperty("opacityPercent")
    public Long getOpacityPercent() {
        return opacityPercent;
    }

    /**
     *
     * @param opacityPercent
     *     The opacityPercent
     */
    @JsonProperty("opacityPercent")
    public void setOpacityPercent(Long opacityPercent) {
        // Setting null clears the value so the key is left out on the next write.
        this.opacityPercent = opacityPercent;
    }

    /**
     *
     * @return
     *     The displaceDirectionFixed
     */
    @JsonProperty("displaceDirectionFixed")
    public Long getDisplaceDirectionFixed() {
        // Returns null, not 0, when the key was absent, so unboxing the result into a long throws
        // NullPointerException.
        return displaceDirectionFixed;
    }

    /**
     *
     * @param displaceDirectionFixed
     *     The displaceDirectionFixed
     */
    @JsonProperty("displaceDirectionFixed")
    public void setDisplaceDirectionFixed(Long displaceDirectionFixed) {
        this.displaceDirectionFixed = displaceDirectionFixed;
    }

    /**
     *
     * @return
     *     The blendColor
     */
    @JsonProperty("blendColor")
    public Long getBlendColor() {
        return blendColor;
    }

    /**
     *
     * @param blendColor
     *     The blendColor
     */
    @JsonProperty("blendColor")
    public void setBlendColor(Long blendColor) {
        this.blendColor = blendColor;
    }

    /**
     *
     * @return
     *     The rotateRandomRange
     */
    @JsonProperty("rotateRandomRange")
    public Long getRotateRandomRange() {
        return rotateRandomRange;
    }

    /**
     *
     * @param rotateRandomRange
     *     The rotateRandomRange
     */
    @JsonProperty("rotateRandomRange")
    public void setRotateRandomRange(Long rotateRandomRange) {
        this.rotateRandomRange = rotateRandomRange;
    }

    /**
     *
     * @return
     *     The loadColor
     */
    @JsonProperty("loadColor")
    public Long getLoadColor() {
        return loadColor;
    }

    /**
     *
     * @param loadColor
     *     The loadColor
     */
    @JsonProperty("loadColor")
    public void setLoadColor(Long loadColor) {
        this.loadColor = loadColor;
    }

    /**
     *
     * @return
     *     The particleRotate
     */
    @JsonProperty("particleRotate")
    public Long getParticleRotate() {
        return particleRotate;
    }

    /**
     *
     * @param particleRotate
     *     The particleRotate
     */
    @JsonProperty("particleRotate")
    public void setParticleRotate(Long particleRotate) {
        this.particleRotate = particleRotate;
    }

    /**
     *
     * @return
     *     The widthByPressure
     */
    @JsonProperty("widthByPressure")
    public Boolean getWidthByPressure() {
        // May be null; using it directly as an if condition unboxes it and throws when the key was
        // absent.
        return widthByPressure;
    }

    /**
     *
     * @param widthByPressure
     *     The widthByPressure
     */
    @JsonProperty("widthByPressure")
    public void setWidthByPressure(Boolean widthByPressure) {
        this.widthByPressure = widthByPressure;
    }

    /**
     *
     * @return
     *     The displaceDirectionPercent
     */
    @JsonProperty("displaceDirectionPercent")
    public Long getDisplaceDirectionPercent() {
        return displaceDirectionPercent;
    }

    /**
     *
     * @param displaceDirectionPercent
     *     The displaceDirectionPercent
     */
    @JsonProperty("displaceDirectionPercent")
    public void setDisplaceDirectionPercent(Long displaceDirectionPercent) {
        this.displaceDirectionPercent = displaceDirectionPercent;
    }

    /**
     *
     * @return
     *     The applyForegroundColor
     */
    @JsonProperty("applyForegroundColor")
    public Long getApplyForegroundColor() {
        return applyForegroundColor;
    }

    /**
     *
     * @param applyForegroundColor
     *     The applyForegroundColor
     */
    @JsonProperty("applyForegroundColor")
    public void setApplyForegroundColor(Long applyForegroundColor) {
        this.applyForegroundColor = applyForegroundColor;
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

    /**
     *
     * @return
     *     The width
     */
    @JsonProperty("width")
    public Long getWidth() {
        // Null when width was absent from the input.
        return width;
    }

    /**
     *
     * @param width
     *     The width
     */
    @JsonProperty("width")
    public void setWidth(Long width) {
        this.width = width;
    }

    /**
     *
     * @return
     *     The scatterStrength
     */
    @JsonProperty("scatterStrength")
    public Long getScatterStrength() {
        return scatterStrength;
    }

    /**
     *
     * @param scatterStrength
     *     The scatterStrength
     */
    @JsonProperty("scatterStrength")
    public void setScatterStrength(Long scatterStrength) {
        this.scatterStrength = scatterStrength;
    }

    /**
     *
     * @return
     *     The spacing
     */
    @JsonProperty("spacing")
    public Long getSpacing() {
        return spacing;
    }

    /**
     *
     * @param spacing
     *     The spacing
     */
    @JsonProperty("spacing")
    public void setSpacing(Long spacing) {
        this.spacing = spacing;
    }

    /**
     *
     * @return
     *     The blurIntensity
     */
    @JsonProperty("blurIntensity")
    public Long getBlurIntensity() {
        return blurIntensity;
    }

    /**
     *
     * @param blurIntensity
     *     The blurIntensity
     */
    @JsonProperty("blurIntensity")
    public void setBlurIntensity(Long blurIntensity) {
        this.blurIntensity = blurIntensity;
    }

    /**
     *
     * @return
     *     The type
     */
    @JsonProperty("type")
    public BrushType getType() {
        return type;
    }

    /**
     *
     * @param type
     *     The type
     */
    @JsonProperty("type")
    public void setType(BrushType type) {
        // Accepts null, which removes type from output; no other value is checked.
        this.type = type;
    }

    /**
     *
     * @return
     *     The hueJitter
     */
    @JsonProperty("hueJitter")
    public Long getHueJitter() {
        return hueJitter;
    }

    /**
     *
     * @param hueJitter
     *     The hueJitter
     */
    @JsonProperty("hueJitter")
    public void setHueJitter(Long hueJitter) {
        this.hueJitter = hueJitter;
    }

    /**
     *
     * @return
     *     The fadeOut
     */
    @JsonProperty("fadeOut")
    public Boolean getFadeOut() {
        return fadeOut;
    }

    /**
     *
     * @param fadeOut
     *     The fadeOut
     */
    @JsonProperty("fadeOut")
    public void setFadeOut(Boolean fadeOut) {
        this.fadeOut = fadeOut;
    }

    /**
     *
     * @return
     *     The rotateAngle
     */
    @JsonProperty("rotateAngle")
    public Long getRotateAngle() {
        return rotateAngle;
    }

    /**
     *
     * @param rotateAngle
     *     The rotateAngle
     */
    @JsonProperty("rotateAngle")
    public void setRotateAngle(Long rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /**
     *
     * @return
     *     The minWidthRatioPercent
     */
    @JsonProperty("minWidthRatioPercent")
    public Long getMinWidthRatioPercent() {
        return minWidthRatioPercent;
    }

    /**
     *
     * @param minWidthRatioPercent
     *     The minWidthRatioPercent
     */
    @JsonProperty("minWidthRatioPercent")
    public void setMinWidthRatioPercent(Long minWidthRatioPercent) {
        this.minWidthRatioPercent = minWidthRatioPercent;
    }

    /**
     *
     * @return
     *     The randomRotate
     */
    @JsonProperty("randomRotate")
    public Long getRandomRotate() {
        return randomRotate;
    }

    /**
     *
     * @param randomRotate
     *     The randomRotate
     */
    @JsonProperty("randomRotate")
    public void setRandomRotate(Long randomRotate) {
        this.randomRotate = randomRotate;
    }

    /**
     *
     * @return
     *     The colorJitter
     */
    @JsonProperty("colorJitter")
    public Long getColorJitter() {
        return colorJitter;
    }

    /**
     *
     * @param colorJitter
     *     The colorJitter
     */
    @JsonProperty("colorJitter")
    public void setColorJitter(Long colorJitter) {
        this.colorJitter = colorJitter;
    }

    /**
     *
     * @return
     *     The particleRandom
     */
    @JsonProperty("particleRandom")
    public Long getParticleRandom() {
        return particleRandom;
    }

    /**
     *
     * @param particleRandom
     *     The particleRandom
     */
    @JsonProperty("particleRandom")
    public void setParticleRandom(Long particleRandom) {
        this.particleRandom = particleRandom;
    }

    /**
     *
     * @return
     *     The edgeWidth
     */
    @JsonProperty("edgeWidth")
    public Long getEdgeWidth() {
        return edgeWidth;
    }

    /**
     *
     * @param edgeWidth
     *     The edgeWidth
     */
    @JsonProperty("edgeWidth")
    public void setEdgeWidth(Long edgeWidth) {
        this.edgeWidth = edgeWidth;
    }

    /**
     *
     * @return
     *     The forceFadeInOut
     */
    @JsonProperty("forceFadeInOut")
    public Boolean getForceFadeInOut() {
        return forceFadeInOut;
    }

    /**
     *
     * @param forceFadeInOut
     *     The forceFadeInOut
     */
    @JsonProperty("forceFadeInOut")
    public void setForceFadeInOut(Boolean forceFadeInOut) {
        this.forceFadeInOut = forceFadeInOut;
    }

    /**
     *
     * @return
     *     The rotate
     */
    @JsonProperty("rotate")
    public Long getRotate() {
        return rotate;
    }

    /**
     *
     * @param rotate
     *     The rotate
     */
    @JsonProperty("rotate")
    public void setRotate(Long rotate) {
        this.rotate = rotate;
    }

    /**
     *
     * @return
     *     The opacityByPressure
     */
    @JsonProperty("opacityByPressure")
    public Boolean getOpacityByPressure() {
        return opacityByPressure;
    }

    /**
     *
     * @param opacityByPressure
     *     The opacityByPressure
     */
    @JsonProperty("opacityByPressure")
    public void setOpacityByPressure(Boolean opacityByPressure) {
        this.opacityByPressure = opacityByPressure;
    }

    /**
     *
     * @return
     *     The particleSize
     */
    @JsonProperty("particleSize")
    public Long getParticleSize() {
        return particleSize;
    }

    /**
     *
     * @param particleSize
     *     The particleSize
     */
    @JsonProperty("particleSize")
    public void setParticleSize(Long particleSize) {
        this.particleSize = particleSize;
    }

    /**
     *
     * @return
     *     The displaceDistancePercent
     */
    @JsonProperty("displaceDistancePercent")
    public Long getDisplaceDistancePercent() {
        return displaceDistancePercent;
    }

    /**
     *
     * @param displaceDistancePercent
     *     The displaceDistancePercent
     */
    @JsonProperty("displaceDistancePercent")
    public void setDisplaceDistancePercent(Long displaceDistancePercent) {
        this.displaceDistancePercent = displaceDistancePercent;
    }

    /**
     *
     * @return
     *     The options
     */
    @JsonProperty("options")
    public List<Long> getOptions() {
        // Returns the live list; adding to it changes what is written and what equals compares.
        return options;
    }

    /**
     *
     * @param options
     *     The options
     */
    @JsonProperty("options")
    public void setOptions(List<Long> options) {
        // Stores the caller's list itself, so later edits to it show here, and the same list may
        // be shared with other objects.
        this.options = options;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, the map and list included, so output grows with the
        // number of unknown keys kept.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Built by reflection from current field values, the map included, so changing any
        // setting, or adding an unknown key, changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares every field, the options list element by element in order and the map by
        // entries, so options [1, 2] and [2, 1] are not equal, while a Long 5 equals another Long
        // 5 by value.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy; on write Jackson emits each entry as a top-level key
        // after the declared properties.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value, so the last occurrence read wins.
        this.additionalProperties.put(name, value);
    }

}
