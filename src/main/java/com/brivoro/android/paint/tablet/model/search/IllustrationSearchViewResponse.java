/*
 * Jackson fills code, message and body from the JSON reply's keys of those names, and the
 * Responsible methods read and set code and message; getBody returns the
 * IllustrationSearchViewResponseBody whose tag list callers read.
 */
package com.brivoro.android.paint.tablet.model.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * Reply envelope of the illustration search view; its body holds the tags offered for
 * searching.
 */
public class IllustrationSearchViewResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @JsonProperty("body")
    public IllustrationSearchViewResponseBody body;

    public IllustrationSearchViewResponseBody getBody() {
        // Null when the reply had no body key, so getTags can't be reached through it without a
        // check.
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
