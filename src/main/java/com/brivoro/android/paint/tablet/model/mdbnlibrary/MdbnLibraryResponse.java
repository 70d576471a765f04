/*
 * Wraps the reply to a library listing request as a status code plus a MdbnLibraryResponseBody
 * that holds one page of books, exposed through the Responsible interface.
 */
package com.brivoro.android.paint.tablet.model.mdbnlibrary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * BrivoroLibraryへの通信用のレスポンスmodel。
 * BodyにBookの一覧を持つ。
 */
@SuppressWarnings({"WeakerAccess", "unused", "PublicField"})
public class MdbnLibraryResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    // Null when the reply has no "body" key, so callers reach the books only after checking
    // getBody.
    @JsonProperty("body")
    public MdbnLibraryResponseBody body;


    public MdbnLibraryResponseBody getBody() {
        return body;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setBody(MdbnLibraryResponseBody body) {
        this.body = body;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    // The JSON mapping has no message field, so this always returns an empty string and setMessage
    // discards its argument.
    @Override
    public String getMessage() {
        return "";
    }

    @Override
    public void setMessage(String message) {

    }
}
