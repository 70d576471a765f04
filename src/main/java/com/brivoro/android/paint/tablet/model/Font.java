/*
 * Describes one font entry read from JSON with Jackson: a name, a display label, a permission flag
 * and a preview rectangle. Any JSON key without a mapped property is kept by the any-setter in
 * additionalProperties and written back out by the any-getter, so unknown keys survive a
 * read-then-write round trip. toString returns the label, so widgets that render items by toString
 * show it.
 */
package com.brivoro.android.paint.tablet.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Font {

    @JsonProperty("name")
    public String name;
    @JsonProperty("label")
    public String label;
    /**
     * Boxed Boolean, so it is null when the JSON omits the key, and unboxing it into a boolean
     * would then throw a NullPointerException.
     */
    @JsonProperty("hasPermission")
    public Boolean hasPermission;
    @JsonProperty("previewRect")
    public FontPreviewRect previewRect;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("hasPermission")
    public Boolean getHasPermission() {
        return hasPermission;
    }

    @JsonProperty("hasPermission")
    public void setHasPermission(Boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public Font() {
    }

    /**
     * The primitive flag is autoboxed, so instances built here always hold a non-null
     * hasPermission, while previewRect stays null.
     */
    public Font(String name, String label, boolean hasPermission) {
        this.name = name;
        this.label = label;
        this.hasPermission = hasPermission;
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
     *     The name
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("previewRect")
    public FontPreviewRect getPreviewRect() {
        return previewRect;
    }

    @JsonProperty("previewRect")
    public void setPreviewRect(FontPreviewRect previewRect) {
        this.previewRect = previewRect;
    }

    @Override
    public String toString() {
        // Returns the label as is, so an entry whose label was never set yields null here rather
        // than text.
        return label;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Called once per unmapped key; a repeated key replaces the earlier value in the map.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
