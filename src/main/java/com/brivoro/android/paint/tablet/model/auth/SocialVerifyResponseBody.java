/*
 * Holds the result of a social sign-in check: whether an account already exists, plus the
 * provider's email, ID, display name and thumbnail URL. Jackson fills the public fields by the
 * annotated keys, and the getters return them unchanged.
 */
package com.brivoro.android.paint.tablet.model.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SocialVerifyResponseBody {
    /**
     * This is a primitive with an explicit false default, so a response without this key reads as
     * "no account". The four provider strings have no default and stay null when absent.
     */
    @JsonProperty("hasBrivoroAccount")
    public boolean hasBrivoroAccount = false;

    @JsonProperty("providersEmail")
    public String providersEmail;

    @JsonProperty("providersId")
    public String providersId;

    @JsonProperty("providersName")
    public String providersName;

    @JsonProperty("providersThumbnailUrl")
    public String providersThumbnailUrl;

    /**
     * @return providersEmail
     */
    public String getProvidersEmail() {
        return providersEmail;
    }

    /**
     * @return providersId
     */
    public String getProvidersId() {
        return providersId;
    }

    /**
     * @return providersName
     */
    public String getProvidersName() {
        return providersName;
    }

    /**
     * @return providersThumbnailUrl
     */
    public String getProvidersThumbnailUrl() {
        return providersThumbnailUrl;
    }

    /**
     * @return hasBrivoroAccount
     */
    public boolean hasBrivoroAccount() {
        return hasBrivoroAccount;
    }
}
