package com.brivoro.android.paint.tablet.model.comment;

import app.api.state.HistoryResponse;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The pub-api reply with the comments of an illustration: the plain envelope (code, message) and its body.
 */
public class CommentListResponse extends HistoryResponse {

    @JsonProperty("body")
    public CommentListResponseBody body;

    public CommentListResponseBody getBody() {
        return body;
    }
}
