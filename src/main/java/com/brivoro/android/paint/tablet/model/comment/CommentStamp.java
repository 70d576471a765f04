package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stamp attached to a comment, holding its ID and URL; both stay null when absent.
 */
public class CommentStamp {

    @JsonProperty("id")
    public String id;

    @JsonProperty("url")
    public String url;

    /**
     * Gets the ID
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the URL
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }
}
