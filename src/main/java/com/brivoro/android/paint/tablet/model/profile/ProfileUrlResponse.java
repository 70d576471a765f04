/*
 * Wraps the reply of the profile URL API as a code, a message and a ProfileUrlResponseBody,
 * exposed through the Responsible interface. isSuccess judges the outcome from the code alone.
 */
package com.brivoro.android.paint.tablet.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * プロフィールURL API レスポンスビーンモデル
 */
@SuppressWarnings({"WeakerAccess", "PublicField"})
public class ProfileUrlResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @JsonProperty("body")
    public ProfileUrlResponseBody body;

    public ProfileUrlResponseBody getBody() {
        return body;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    // Any code starting with "S" counts as success, so "S001" passes and "E001" fails; code must
    // be set first, since a null code makes startsWith throw NullPointerException.
    public boolean isSuccess() {
        return code.startsWith("S");
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
