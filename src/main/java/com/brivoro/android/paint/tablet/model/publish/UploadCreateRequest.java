/*
 * Wraps an UploadCreateRequestBody under a top-level "body" key for Gson, as the request sent to
 * the file upload API.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ファイルアップロードAPI リクエストビーンモデル
 */
@SuppressWarnings({"unused"})
public class UploadCreateRequest {
    @Expose
    @SerializedName("body")
    public UploadCreateRequestBody body;

    public UploadCreateRequestBody getBody() {
        return body;
    }

    public void setBody(UploadCreateRequestBody body) {
        this.body = body;
    }
}
