package com.brivoro.android.paint.tablet.model.comment;

import com.brivoro.drive.api.interfaces.Responsible;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The pub-api reply with the comments of an illustration: code, message and body.
 */
public class CommentListResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @JsonProperty("body")
    public CommentListResponseBody body;

    public CommentListResponseBody getBody() {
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
