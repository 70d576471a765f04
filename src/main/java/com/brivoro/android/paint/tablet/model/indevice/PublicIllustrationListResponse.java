/*
 * Top-level response for an illustration list, made of a code string and a Body holding the paged
 * contents. Jackson reads and writes it with nulls omitted and unknown keys kept in
 * additionalProperties. It implements Responsible, so it can be handled through that interface's
 * code and message accessors.
 */
package com.brivoro.android.paint.tablet.model.indevice;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "code"
})
public class PublicIllustrationListResponse implements Responsible {

    @JsonProperty("body")
    public Body body;
    @JsonProperty("code")
    public String code;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // The message is not stored. This setter discards its argument and getMessage always returns
    // null, so a caller reading a message through Responsible gets null for this type.
    @Override
    public void setMessage(String message) {

    }

    @Override
    public String getMessage() {
        return null;
    }

}
