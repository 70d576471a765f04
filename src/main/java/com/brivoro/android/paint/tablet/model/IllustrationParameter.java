/*
 * Holds the query for the illustration list: keyword, tag, sort order and filter mode, with each
 * field bound to a JSON key through Gson's SerializedName. Defaults give an empty keyword, a new
 * Tag, POPULAR order and no filter.
 */
package com.brivoro.android.paint.tablet.model;

import com.google.gson.annotations.SerializedName;
import com.brivoro.android.paint.tablet.enums.ContentFilterMode;
import com.brivoro.android.paint.tablet.enums.ContentSortOrder;
import com.brivoro.android.paint.tablet.model.indevice.Tag;

/**
 * イラスト一覧のパラメータ
 */
public class IllustrationParameter {
    /** キーワードフィルター */
    @SerializedName("keyword")
    public String mKeyword = "";
    /** タグフィルター */
    @SerializedName("tag")
    public Tag mTag = new Tag();
    /** 並び順 */
    @SerializedName("sortOrder")
    public ContentSortOrder mSortOrder = ContentSortOrder.POPULAR;
    /** フィルターモード */
    @SerializedName("filterMode")
    public ContentFilterMode mFilterMode = ContentFilterMode.NONE;

    public IllustrationParameter() {
    }

    public String getKeyword() {
        return mKeyword;
    }

    /**
     * The setters are final, so subclasses cannot change how values are stored, and none of them
     * rejects null.
     */
    public final void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public Tag getTag() {
        return mTag;
    }

    public final void setTag(Tag tag) {
        mTag = tag;
    }

    public ContentSortOrder getSortOrder() {
        return mSortOrder;
    }

    public final void setSortOrder(ContentSortOrder sortOrder) {
        mSortOrder = sortOrder;
    }

    public ContentFilterMode getFilterMode() {
        return mFilterMode;
    }

    /**
     * Setting a mode does not clear the keyword or tag, so values for the filters not in use stay
     * in the object.
     */
    public final void setFilterMode(ContentFilterMode filterMode) {
        mFilterMode = filterMode;
    }
}
