/*
 * Carries the file facts sent to the file upload API for Gson: an MD5 digest, size and content
 * type, plus the id and kind of the resource the file belongs to. The kind goes in as an
 * UploadRefType value and is stored as its string, so the JSON holds plain text. Boxed and
 * reference fields left null are by default skipped by Gson.
 */
package com.brivoro.android.paint.tablet.model.publish;

import app.model.UploadRefType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ファイルアップロードAPI リクエストボディビーンモデル
 */
@SuppressWarnings({"unused"})
public class UploadCreateRequestBody {

    /**
     * アップロードするファイルのMD5ハッシュ算出結果
     */
    @Expose
    @SerializedName("md5")
    public String md5;

    /**
     * 紐づくリソースのID
     */
    @Expose
    @SerializedName("refId")
    public String refId;

    /**
     * 紐づくリソースの種類
     */
    @Expose
    @SerializedName("refType")
    public String refType;

    /**
     * アップロードするファイルのファイルサイズ
     */
    @Expose
    @SerializedName("size")
    public Long size;

    /**
     * アップロードするファイルの content-type
     */
    @Expose
    @SerializedName("contentType")
    public String contentType;

    public String getContentType() {
        return contentType;
    }

    public String getMd5() {
        return md5;
    }

    public String getRefType() {
        return refType;
    }

    // A boxed Long, so an unset size is null and left out of the JSON rather than sent as 0.
    public Long getSize() {
        return size;
    }

    public String getRefId() {
        return refId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    // Takes the UploadRefType and stores its value string, while getRefType returns that string; a
    // null refType throws NullPointerException here.
    public void setRefType(UploadRefType refType) {
        this.refType = refType.value;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
