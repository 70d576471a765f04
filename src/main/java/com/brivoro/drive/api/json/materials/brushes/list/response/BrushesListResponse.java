/*
 * Maps the brush list reply. "code" and "message" go through the Responsible accessors shared by
 * the other replies, and "body" carries the page of brushes and its total. It has no catch-all map
 * and no null filtering, and because equals is not overridden, equality is identity.
 */
package com.brivoro.drive.api.json.materials.brushes.list.response;

import com.brivoro.drive.api.interfaces.Responsible;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope of the brush list reply: code, message and the page under "body".
 */
public class BrushesListResponse implements Responsible {

    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    @JsonProperty("body")
    public BrushesListResponseBody body;

    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("body")
    public BrushesListResponseBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(BrushesListResponseBody body) {
        this.body = body;
    }
}
