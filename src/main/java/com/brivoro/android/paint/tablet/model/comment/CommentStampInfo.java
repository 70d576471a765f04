package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One stamp in a listing, with the same shape as a category: an ID plus a CommentStampImage.
 */
public class CommentStampInfo {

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
