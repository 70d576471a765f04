/*
 * Wraps a ComicPublishRequestBody under a top-level "body" key for Gson, which writes the field
 * when set to serialize only @Expose fields.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * コミック投稿 リクエストビーンモデル
 */
@SuppressWarnings(("unused"))
public class ComicPublishRequest {
    @Expose
    @SerializedName("body")
    public ComicPublishRequestBody body;

    public ComicPublishRequestBody getBody() {
        return body;
    }

    public void setBody(ComicPublishRequestBody body) {
        this.body = body;
    }
}
