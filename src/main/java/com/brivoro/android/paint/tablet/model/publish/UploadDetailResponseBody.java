/*
 * Gson model of the body inside an upload-detail reply: file metadata (content type, size, md5,
 * url, uuid), an id, two enum-typed fields and a verification result, each read and written
 * through plain getters and setters.
 */
package com.brivoro.android.paint.tablet.model.publish;

import app.model.UploadRefType;
import app.model.PublishStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDetailResponseBody {

    @SerializedName("contentType")
    @Expose
    public String contentType;

    /**
     * This is a boxed Long, so a reply without "id" leaves it null rather than 0; size and userId
     * behave the same way.
     */
    @SerializedName("id")
    @Expose
    public Long id;

    @SerializedName("md5")
    @Expose
    public String md5;

    @SerializedName("refType")
    @Expose
    public UploadRefType refType;

    @SerializedName("size")
    @Expose
    public Long size;

    @SerializedName("status")
    @Expose
    public PublishStatus status;

    @SerializedName("url")
    @Expose
    public String url;

    /**
     * The JSON key is "refId" while the field and its accessors say userId, so renaming the field
     * keeps the wire name but changing the annotation changes it.
     */
    @SerializedName("refId")
    @Expose
    public Long userId;

    @SerializedName("uuid")
    @Expose
    public String uuid;

    @SerializedName("verifyResult")
    @Expose
    public String verifyResult;

    public String getContentType() {
        return contentType;
    }

    public Long getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public UploadRefType getRefType() {
        return refType;
    }

    public Long getSize() {
        return size;
    }

    public PublishStatus getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRefType(UploadRefType refType) {
        this.refType = refType;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setStatus(PublishStatus status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }
}
