package com.brivoro.android.paint.tablet.model.comment;

import com.brivoro.drive.api.interfaces.Responsible;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The pub-api reply with the comment stamp categories: code, message and body.
 */
public class CommentStampCategoryResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @JsonProperty("body")
    public CommentStampCategoryResponseBody body;

    public CommentStampCategoryResponseBody getBody() {
        return body;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
