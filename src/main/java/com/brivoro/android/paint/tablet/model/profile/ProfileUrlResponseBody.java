/*
 * Holds the profile URL; url starts as an empty string, so a body without the key yields "" rather
 * than null.
 */
package com.brivoro.android.paint.tablet.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * プロフィールURL API レスポンスボディビーンモデル
 */
@SuppressWarnings({"PublicField", "WeakerAccess"})
public class ProfileUrlResponseBody {
    @JsonProperty("url")
    public String url = "";

    public String getUrl() {
        return url;
    }
}
