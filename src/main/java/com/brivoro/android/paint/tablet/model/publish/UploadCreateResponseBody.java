/*
 * Holds the upload details returned by the file upload API for Gson: the new file's id and uuid,
 * the form field name for the file, the URL to send it to and the FormData to send with it. It
 * carries the same keys as FileUploadInfo plus id, but keeps url as a plain string.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ファイルアップロードAPI レスポンス　ボディビーンモデル
 */
@SuppressWarnings({"PublicField", "unused"})
public class UploadCreateResponseBody {

    // A boxed Long, null when the reply lacks "id".
    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("filePropertyName")
    public String filePropertyName;

    // Kept as a plain string; unlike FileUploadInfo, nothing here parses it as a URI, so a
    // malformed value passes through.
    @Expose
    @SerializedName("url")
    public String url;

    // Deserialized by Gson through the @SerializedName keys on FormData, which match its Jackson
    // names.
    @Expose
    @SerializedName("formData")
    public FormData formData;

    public String getFilePropertyName() {
        return filePropertyName;
    }

    public FormData getFormData() {
        return formData;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFilePropertyName(String filePropertyName) {
        this.filePropertyName = filePropertyName;
    }

    public void setFormData(FormData formData) {
        this.formData = formData;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
