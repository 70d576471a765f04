/*
 * Wraps the font list API response read with Jackson: a code and a message required by the
 * Responsible interface, plus a body holding the fonts. The JSON key body maps to the
 * fontListResponseBody field through both the field annotation and the getBody and setBody pair.
 * Keys with no mapped property are kept in additionalProperties and emitted again on write.
 */
package com.brivoro.android.paint.tablet.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

public class FontListResponse implements Responsible {

    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    /**
     * The Java field name differs from the JSON key; the annotation binds it to body, so renaming
     * the field does not change the wire format.
     */
    @JsonProperty("body")
    public FontListResponseBody fontListResponseBody;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The code
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The body
     */
    @JsonProperty("body")
    public FontListResponseBody getBody() {
        // Returns null when the response JSON has no body key, since nothing initializes the
        // field.
        return fontListResponseBody;
    }

    /**
     * 
     * @param fontListResponseBody
     *     The body
     */
    @JsonProperty("body")
    public void setBody(FontListResponseBody fontListResponseBody) {
        this.fontListResponseBody = fontListResponseBody;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
