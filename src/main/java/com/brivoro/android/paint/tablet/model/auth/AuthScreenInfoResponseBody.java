/*
 * Carries what an authentication screen needs from one JSON response: background images for
 * landscape and portrait, plus four help-page URLs. Every field starts as an empty list or an
 * empty string, so if the response omits a key, the getters return an empty value rather than
 * null. The getters hand back the fields themselves, so callers share the same lists.
 */
package com.brivoro.android.paint.tablet.model.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.Image;

import java.util.ArrayList;
import java.util.List;

public class AuthScreenInfoResponseBody {
    /**
     * Kept apart from the portrait list so a caller can pick images by screen orientation.
     */
    @JsonProperty("landscapeBackgroundImages")
    public List<Image> landscapeBackgroundImages = new ArrayList<Image>();

    @JsonProperty("portraitBackgroundImages")
    public List<Image> portraitBackgroundImages = new ArrayList<Image>();

    /**
     * The four URL fields default to empty strings, so a caller can test isEmpty() without a null
     * check when a key is missing.
     */
    @JsonProperty("doesNotReceiveEmailUrl")
    public String doesNotReceiveEmailUrl = new String();

    @JsonProperty("forgetPasswordUrl")
    public String forgetPasswordUrl = new String();

    @JsonProperty("whatIsAccountUrl")
    public String whatIsAccountUrl = new String();

    @JsonProperty("whatIsRestrictionUrl")
    public String whatIsRestrictionUrl = new String();

    /**
     * 「メールが受け取れない」へ飛ぶURL
     *
     * @return doesNotReceiveEmailUrl
     */
    public String getDoesNotReceiveEmailUrl() {
        return doesNotReceiveEmailUrl;
    }

    /**
     * 「パスワードを忘れた場合」へ飛ぶURL
     *
     * @return forgetPasswordUrl
     */
    public String getForgetPasswordUrl() {
        return forgetPasswordUrl;
    }

    /**
     * @return landscapeBackgroundImages
     */
    public List<Image> getLandscapeBackgroundImages() {
        return landscapeBackgroundImages;
    }

    /**
     * @return portraitBackgroundImages
     */
    public List<Image> getPortraitBackgroundImages() {
        return portraitBackgroundImages;
    }

    /**
     * 「メディバンとは」へ飛ぶURL
     *
     * @return whatIsAccountUrl
     */
    public String getWhatIsAccountUrl() {
        return whatIsAccountUrl;
    }

    /**
     * What is restriction URL 「制限中ユーザーとは」へ飛ぶURL
     *
     * @return whatIsRestrictionUrl
     */
    public String getWhatIsRestrictionUrl() {
        return whatIsRestrictionUrl;
    }
}
