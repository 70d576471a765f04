/*
 * Carries the code, message and body Jackson reads from the announce list reply. Code and message
 * are exposed through Responsible so code that works on any reply can read and set them, while the
 * typed body is reached through getBody.
 */
package com.brivoro.android.paint.tablet.model.announce;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * Reply envelope of the announce list. A code starting with "S" means success.
 */
public class AnnounceListResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    /**
     * Stays null when the reply has no body key.
     */
    @JsonProperty("body")
    public AnnounceListResponseBody body;

    public AnnounceListResponseBody getBody() {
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
