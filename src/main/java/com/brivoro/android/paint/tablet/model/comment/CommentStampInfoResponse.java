package com.brivoro.android.paint.tablet.model.comment;

import app.api.state.HistoryResponse;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The pub-api reply with the stamps of one comment stamp category: the plain envelope (code, message) and its body.
 */
public class CommentStampInfoResponse extends HistoryResponse {

    @JsonProperty("body")
    public CommentStampInfoResponseBody body;

    public CommentStampInfoResponseBody getBody() {
        return body;
    }
}
