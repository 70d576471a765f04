package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One stamp category: an ID plus a CommentStampImage, both null when absent.
 */
public class CommentStampCategory {

    @JsonProperty("id")
    public String id;

    @JsonProperty("image")
    public CommentStampImage image;

    /**
     * Gets the ID
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the image
     *
     * @return image
     */
    public CommentStampImage getImage() {
        return image;
    }
}
