/*
 * Carries the fields of a comic post request for Gson: the contest master code, a version string
 * and the withPublish flag.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * コミック投稿 リクエストボディビーンモデル
 */
@SuppressWarnings("unused")
public class ComicPublishRequestBody {

    @Expose
    @SerializedName("contestMasterCode")
    public String contestMasterCode;

    @Expose
    @SerializedName("version")
    public String version;

    public String getContestMasterCode() {
        return contestMasterCode;
    }

    public String getVersion() {
        return version;
    }

    public Boolean getWithPublish() {
        return withPublish;
    }

    public void setContestMasterCode(String contestMasterCode) {
        this.contestMasterCode = contestMasterCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWithPublish(Boolean withPublish) {
        this.withPublish = withPublish;
    }

    /**
     * A boxed Boolean so it can stay null; Gson by default skips null fields, so an unset flag is
     * left out of the JSON rather than sent as false.
     */
    @Expose
    @SerializedName("withPublish")
    public Boolean withPublish;
}
