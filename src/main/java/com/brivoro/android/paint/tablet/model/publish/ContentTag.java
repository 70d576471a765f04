/*
 * Pairs one tag with its lock flag, as an element of the tagList that PublishRequest sends through
 * Gson.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 作品投稿用 タグ
 */
@SuppressWarnings("PublicField")
public class ContentTag {

    @Expose
    @SerializedName("tag")
    public String tag;

    /**
     * The lock flag is a string, not a boolean; this class places no check on its value.
     */
    @Expose
    @SerializedName("tagLockFlag")
    public String tagLockFlag;

    public String getTag() {
        return tag;
    }

    public String getTagLockFlag() {
        return tagLockFlag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagLockFlag(String tagLockFlag) {
        this.tagLockFlag = tagLockFlag;
    }
}
