/*
 * Wraps a comic's item listing. The body holds the items and their related teams and users, and
 * message and code come through the Responsible accessors. Unlike its sibling reply classes, it
 * has no extra-properties map and keeps Object's identity-based equals, hashCode and toString.
 */
package com.brivoro.drive.api.json.comics.items.list.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * The reply to listing a comic's items (POST /drive-api/v1/comics/{id}/items/).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ComicItemsListResponse implements Responsible {

    // There is no any-setter here, so an unrecognized top-level key is not captured. Whether such
    // a key is rejected depends on the ObjectMapper configuration.
    @JsonProperty("body")
    public ComicItemsListResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;

    @JsonProperty("body")
    public ComicItemsListResponseBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(ComicItemsListResponseBody body) {
        this.body = body;
    }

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
}
