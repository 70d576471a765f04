/*
 * Holds the reply of the file upload API for Gson as a code plus an UploadCreateResponseBody.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ファイルアップロードAPI レスポンスビーンモデル
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class UploadCreateResponse {
    @Expose
    @SerializedName("code")
    public String code;

    // Null when the reply has no "body" key, so callers check it before reading the upload
    // details.
    @Expose
    @SerializedName("body")
    public UploadCreateResponseBody body;

    public UploadCreateResponseBody getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public void setBody(UploadCreateResponseBody body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
