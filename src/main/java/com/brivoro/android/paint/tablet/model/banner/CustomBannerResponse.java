package com.brivoro.android.paint.tablet.model.banner;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One banner's entry in the response; both fields stay null when absent from the JSON.
 */
public class CustomBannerResponse {
    @JsonProperty("url")
    public String url;

    @JsonProperty("image")
    public String image;

    /**
     * Gets the URL
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets the image URL
     *
     * @return image URL
     */
    public String getImage() {
        return image;
    }
}
