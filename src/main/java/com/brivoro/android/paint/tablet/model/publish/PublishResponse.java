/*
 * Holds the reply to an artwork post for Gson: a code, a message and the contentsId of the created
 * entry. Unlike the Jackson-bound replies, it does not implement Responsible.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 作品投稿 レスポンスビーンモデル
 */
@SuppressWarnings({"WeakerAccess", "PublicField"})
public class PublishResponse {
    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("message")
    public String message;

    // Null when the reply has no "contentsId" key.
    @Expose
    @SerializedName("contentsId")
    public String contentsId;

    public String getCode() {
        return code;
    }

    public String getContentsId() {
        return contentsId;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentsId(String contentsId) {
        this.contentsId = contentsId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
