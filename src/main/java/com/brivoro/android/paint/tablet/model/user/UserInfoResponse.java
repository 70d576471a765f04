/*
 * Jackson model of the user-info reply that implements Responsible: body and code map from JSON,
 * while the message accessors keep nothing.
 */
package com.brivoro.android.paint.tablet.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

public class UserInfoResponse implements Responsible {

    @JsonProperty("body")
    public UserInfoResponseBody body;

    @JsonProperty("code")
    public String code;

    public UserInfoResponseBody getBody() {
        return body;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setBody(UserInfoResponseBody body) {
        this.body = body;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * This always returns null, and setMessage discards its argument, so a message set through
     * Responsible is never kept.
     */
    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public void setMessage(String message) {

    }
}
