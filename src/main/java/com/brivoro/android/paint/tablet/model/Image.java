/*
 * Describes an image from JSON via Jackson: width, height, byte size and URL as boxed values, so
 * any missing key stays null. It is Serializable and has only getters, so Jackson fills the
 * annotated public fields directly.
 */
package com.brivoro.android.paint.tablet.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Image implements Serializable {

    @JsonProperty("width")
    public Integer width;
    @JsonProperty("height")
    public Integer height;
    @JsonProperty("url")
    public String url;
    @JsonProperty("size")
    public Integer size;

    /**
     * 
     * @return
     *     The width
     */
    public Integer getWidth() {
        return width;
    }

    /**
     * 
     * @return
     *     The height
     */
    public Integer getHeight() {
        return height;
    }

    /**
     * 
     * @return
     *     The size
     */
    public Integer getSize() {
        return size;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

}
