package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body for posting a comment, written with snake-case keys.
 */
public class CommentRequest {

    /**
     * Sent as the number 0 or 1 rather than as a boolean. It stays 0 until setIsAnonymous is
     * called.
     */
    @JsonProperty("anonymous")
    public int anonymous;

    @JsonProperty("comment")
    public String comment;

    @JsonProperty("stamp_key")
    public String stampKey;

    /**
     * Gets anonymous
     *
     * @return anonymous
     */
    public int getAnonymous() {
        return anonymous;
    }

    /**
     * Gets comment
     *
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * Gets stamp key
     *
     * @return stampKey
     */
    public String getStampKey() {
        return stampKey;
    }

    /**
     * @param comment comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @param isAnonymity isAnonymity
     */
    public void setIsAnonymous(boolean isAnonymity) {
        // true is sent as 1 and false as 0.
        anonymous = isAnonymity ? 1 : 0;
    }

    /**
     * @param stampKey stampKey
     */
    public void setStampKey(String stampKey) {
        this.stampKey = stampKey;
    }

}
