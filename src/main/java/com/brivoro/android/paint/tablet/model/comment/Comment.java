package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.indevice.Author;

import java.util.Date;

/**
 * One comment read from JSON. The two flags are boxed Booleans, so isAnonymity() and isDeletable()
 * return null when their key is missing, and unboxing that result would throw.
 */
public class Comment {
    @JsonProperty("commenter")
    public Author commenter;

    @JsonProperty("id")
    public String id;

    /**
     * These keys are snake case, unlike the camel-case keys used by the contest and announce
     * bodies.
     */
    @JsonProperty("is_anonymity")
    public Boolean isAnonymity;

    @JsonProperty("is_deletable")
    public Boolean isDeletable;

    @JsonProperty("stamp")
    public CommentStamp stamp;

    @JsonProperty("text")
    public String text;

    @JsonProperty("timestamp")
    public Date timestamp;

    /**
     * Gets the commenter
     *
     * @return commenter
     */
    public Author getCommenter() {
        return commenter;
    }

    /**
     * Gets the ID
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the stamp
     *
     * @return stamp
     */
    public CommentStamp getStamp() {
        return stamp;
    }

    /**
     * Gets the text
     *
     * @return text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the timestamp
     *
     * @return timestamp
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Tells if this is an anonymity posting
     *
     * @return isAnonymity
     */
    public Boolean isAnonymity() {
        return isAnonymity;
    }

    /**
     * Tells if this is deletable
     *
     * @return isDeletable
     */
    public Boolean isDeletable() {
        return isDeletable;
    }
}
