/*
 * Gson model of an upload-detail reply, holding a "code" string and a nested body; @Expose on both
 * fields lets a Gson built with expose-only filtering read and write them through plain accessors.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDetailResponse {

    @SerializedName("body")
    @Expose
    public UploadDetailResponseBody body;

    @SerializedName("code")
    @Expose
    public String code;

    public UploadDetailResponseBody getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public void setBody(UploadDetailResponseBody body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
