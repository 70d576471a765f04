package com.brivoro.android.paint.tablet.model.comment;

import com.brivoro.drive.api.interfaces.Responsible;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The pub-api reply with the stamps of one comment stamp category: code, message and body.
 */
public class CommentStampInfoResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @JsonProperty("body")
    public CommentStampInfoResponseBody body;

    public CommentStampInfoResponseBody getBody() {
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
