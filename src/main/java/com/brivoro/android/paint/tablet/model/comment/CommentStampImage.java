package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Image of a comment stamp or of a stamp category; url stays null when absent.
 */
public class CommentStampImage {

    @JsonProperty("url")
    public String url;

    /**
     * Gets the URL
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }
}
