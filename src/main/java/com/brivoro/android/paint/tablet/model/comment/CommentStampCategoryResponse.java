package com.brivoro.android.paint.tablet.model.comment;

import app.api.state.HistoryResponse;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The pub-api reply with the comment stamp categories: the plain envelope (code, message) and its body.
 */
public class CommentStampCategoryResponse extends HistoryResponse {

    @JsonProperty("body")
    public CommentStampCategoryResponseBody body;

    public CommentStampCategoryResponseBody getBody() {
        return body;
    }
}
