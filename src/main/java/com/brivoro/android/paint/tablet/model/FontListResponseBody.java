/*
 * Holds the body of the font list response: the font entries under items, a default font name and
 * a preview image, with unmapped keys kept in additionalProperties.
 */
package com.brivoro.android.paint.tablet.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontListResponseBody {

    /**
     * Starts as an empty list, so a response without items can be iterated without a null check;
     * an explicit JSON null still replaces it through setItems.
     */
    @JsonProperty("items")
    public List<Font> fonts = new ArrayList<Font>();
    /**
     * Stored as given; nothing here checks that it matches the name of any entry in the list.
     */
    @JsonProperty("defaultName")
    public String defaultName;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Has no setter, unlike the other properties, so Jackson fills this public field directly; it
     * stays null when the key is missing.
     */
    @JsonProperty("previewImage")
    public FontPreviewImage previewImage;

    public FontPreviewImage getPreviewImage() {
        return previewImage;
    }

    /**
     * 
     * @return
     *     The fonts
     */
    @JsonProperty("items")
    public List<Font> getItems() {
        return fonts;
    }

    /**
     * 
     * @param fonts
     *     The fonts
     */
    @JsonProperty("items")
    public void setItems(List<Font> fonts) {
        this.fonts = fonts;
    }

    /**
     * 
     * @return
     *     The defaultName
     */
    @JsonProperty("defaultName")
    public String getDefaultName() {
        return defaultName;
    }

    /**
     * 
     * @param defaultName
     *     The defaultName
     */
    @JsonProperty("defaultName")
    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
