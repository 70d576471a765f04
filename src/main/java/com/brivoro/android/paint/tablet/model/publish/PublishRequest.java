/*
 * Carries the fields of an artwork post request for Gson, each written under its @SerializedName
 * key. A caller fills it with the target contest code, artwork id, text, image size, the id of the
 * uploaded file, the adults flag and the tag list, then hands it to Gson. Numbers such as the size
 * travel as strings, and boxed Long fields can stay null, which Gson by default leaves out of the
 * JSON.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 作品投稿 リクエストビーンモデル
 */
@SuppressWarnings("unused")
public class PublishRequest {
    /**
     * 投稿先を表すcontestMasterCode
     */
    @Expose
    @SerializedName("contestMasterCode")
    public String contestMasterCode;

    /**
     * アートワークに割り当てられたID
     */
    @Expose
    @SerializedName("artworkId")
    public Long artworkId;

    /**
     * 作品のタイトル
     */
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * 作品の説明文
     */
    @Expose
    @SerializedName("description")
    public String description;

    /**
     * 作品の高さ
     */
    @Expose
    @SerializedName("imageHeight")
    public String imageHeight;

    /**
     * 作品の幅
     */
    @Expose
    @SerializedName("imageWidth")
    public String imageWidth;

    /**
     * アップロードをしたファイルに紐づくファイルID
     */
    @Expose
    @SerializedName("fileId")
    public String fileId;

    /**
     * 成人向けフラグ
     */
    @Expose
    @SerializedName("forAdults")
    public Long forAdults;

    /**
     * 作品のタグ
     */
    @Expose
    @SerializedName("tagList")
    public List<ContentTag> tagList;

    /**
     * A boxed Long, so an unset id is null and Gson leaves it out rather than sending 0.
     */
    public Long getArtworkId() {
        return artworkId;
    }

    public String getContestMasterCode() {
        return contestMasterCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * A Long rather than a boolean, so the caller chooses the number to send; null leaves the key
     * out.
     */
    public Long getForAdults() {
        return forAdults;
    }

    /**
     * Width and height travel as strings, so a caller turns a 1080 pixel height into "1080" before
     * setting it.
     */
    public String getImageHeight() {
        return imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public List<ContentTag> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public void setArtworkId(Long artworkId) {
        this.artworkId = artworkId;
    }

    public void setContestMasterCode(String contestMasterCode) {
        this.contestMasterCode = contestMasterCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setForAdults(Long forAdults) {
        this.forAdults = forAdults;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    /**
     * Stores the caller's list itself; later changes to that list show up when Gson writes this
     * request.
     */
    public void setTagList(List<ContentTag> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
