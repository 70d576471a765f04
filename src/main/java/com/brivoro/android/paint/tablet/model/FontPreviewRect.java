package com.brivoro.android.paint.tablet.model;

import android.graphics.Rect;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the font preview image that shows one font, in pixels of that image: the top-left
 * corner (x, y) and the size.
 */
public class FontPreviewRect {

    @JsonProperty("x")
    public Integer x;
    @JsonProperty("y")
    public Integer y;
    @JsonProperty("width")
    public Integer width;
    @JsonProperty("height")
    public Integer height;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Converts to a Rect over the preview image. A missing value counts as 0.
     *
     * @return rect from (x, y) to (x + width, y + height)
     */
    public Rect toRect() {
        int left = x == null ? 0 : x;
        int top = y == null ? 0 : y;
        int w = width == null ? 0 : width;
        int h = height == null ? 0 : height;
        return new Rect(left, top, left + w, top + h);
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
