/*
 * Jackson maps the keys code, message and body onto the public fields; getBody returns the parsed
 * ContestListResponseBody, and the Responsible methods expose and replace code and message.
 */
package com.brivoro.android.paint.tablet.model.contest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * Reply envelope of the contest list. A code starting with "S" means success.
 */
public class ContestListResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @JsonProperty("body")
    public ContestListResponseBody body;

    public ContestListResponseBody getBody() {
        return body;
    }

    @Override
    public String getCode() {
        // Null when the reply had no code key, so a prefix test on it needs a null check first.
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
