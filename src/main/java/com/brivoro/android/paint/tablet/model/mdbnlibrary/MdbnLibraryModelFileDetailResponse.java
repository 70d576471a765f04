/*
 * Wraps the reply to a model file detail request as a status code plus one MdbnLibraryMdpFile
 * body, exposed through the Responsible interface.
 */
package com.brivoro.android.paint.tablet.model.mdbnlibrary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * BrivoroLibraryへの通信用のレスポンスmodel。
 * BodyにModelFileの詳細を持つ。
 */
@SuppressWarnings({"WeakerAccess", "unused", "PublicField"})
public class MdbnLibraryModelFileDetailResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    // Null when the reply has no "body" key, so callers check it before reading the file.
    @JsonProperty("body")
    public MdbnLibraryMdpFile body;

    public MdbnLibraryMdpFile getBody() {
        return body;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setBody(MdbnLibraryMdpFile body) {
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
