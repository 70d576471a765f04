/*
 * Binds file statistics such as dimensions and color mode to and from JSON while keeping any keys
 * it does not declare. Jackson fills declared fields through the annotated setters and hands every
 * other key to setAdditionalProperty. On output, getAdditionalProperties writes those keys back at
 * the top level after the declared ones. equals, hashCode and toString reflect over all fields, so
 * the extra map counts toward equality.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * For input {"width":10,"foo":1}, width becomes 10 and "foo" goes into the extra map. The output
 * is again {"width":10,"foo":1}, because the null fields are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "contentType",
    "colorMode",
    "height",
    "width",
    "md5",
    "numberOfLayers",
    "dpi",
    "size"
})
public class FileStat {

    @JsonProperty("colorMode")
    public ColorMode colorMode;
    @JsonProperty("contentType")
    public ContentType contentType;
    @JsonProperty("dpi")
    public Long dpi;
    @JsonProperty("height")
    public Long height;
    // Kept as the string received; nothing here compares it with any content.
    @JsonProperty("md5")
    public String md5;
    @JsonProperty("numberOfLayers")
    public Long numberOfLayers;
    // A boxed Long with no range check; null drops the key on output.
    @JsonProperty("size")
    public Long size;
    @JsonProperty("width")
    public Long width;
    // @JsonIgnore keeps the map itself from appearing as a nested "additionalProperties" key; its
    // entries are written through the any-getter instead. It starts empty, so the any-setter never
    // meets a null map.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The colorMode
     */
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    /**
     * 
     * @return
     *     The contentType
     */
    @JsonProperty("contentType")
    public ContentType getContentType() {
        return contentType;
    }

    /**
     * 
     * @return
     *     The dpi
     */
    @JsonProperty("dpi")
    public Long getDpi() {
        return dpi;
    }

    /**
     * 
     * @return
     *     The height
     */
    @JsonProperty("height")
    public Long getHeight() {
        return height;
    }

    /**
     * 
     * @return
     *     The md5
     */
    @JsonProperty("md5")
    public String getMd5() {
        return md5;
    }

    /**
     * 
     * @return
     *     The numberOfLayers
     */
    @JsonProperty("numberOfLayers")
    public Long getNumberOfLayers() {
        return numberOfLayers;
    }

    /**
     * 
     * @return
     *     The size
     */
    @JsonProperty("size")
    public Long getSize() {
        return size;
    }

    /**
     * 
     * @return
     *     The width
     */
    @JsonProperty("width")
    public Long getWidth() {
        return width;
    }

    /**
     * 
     * @param colorMode
     *     The colorMode
     */
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * 
     * @param contentType
     *     The contentType
     */
    @JsonProperty("contentType")
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * 
     * @param dpi
     *     The dpi
     */
    @JsonProperty("dpi")
    public void setDpi(Long dpi) {
        this.dpi = dpi;
    }

    /**
     * 
     * @param height
     *     The height
     */
    @JsonProperty("height")
    public void setHeight(Long height) {
        this.height = height;
    }

    /**
     * 
     * @param md5
     *     The md5
     */
    @JsonProperty("md5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 
     * @param numberOfLayers
     *     The numberOfLayers
     */
    @JsonProperty("numberOfLayers")
    public void setNumberOfLayers(Long numberOfLayers) {
        this.numberOfLayers = numberOfLayers;
    }

    /**
     * 
     * @param size
     *     The size
     */
    @JsonProperty("size")
    public void setSize(Long size) {
        this.size = size;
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so adding or removing entries changes what is serialized and how
        // equals compares.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value, so only the last occurrence survives. Values
        // are whatever Jackson built for that JSON node, such as a number, String, Map or List.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Lists every field by reflection, including the extra map.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it covers the same fields. Mutating an instance after it
        // is stored in a hash-based collection breaks lookups.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares every field by reflection, the extra map included. Instances parsed from
        // {"width":10} and from {"width":10,"foo":1} are therefore not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
