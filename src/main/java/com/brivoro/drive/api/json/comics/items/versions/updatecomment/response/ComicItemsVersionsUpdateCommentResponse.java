/*
 * Models the JSON response to a comment update: a typed body, a message and a code, plus a
 * catch-all map for any other top-level keys. Jackson populates it with the no-args constructor
 * and setters. The code and message accessors override Responsible, so shared handling can inspect
 * the outcome without knowing the body type. getBody exposes the typed payload to callers that
 * need it.
 */
package com.brivoro.drive.api.json.comics.items.versions.updatecomment.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Output order is body, message, code, following this list rather than the field order below,
 * where code comes before message. Null fields are dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "message",
        "code"
})
public class ComicItemsVersionsUpdateCommentResponse implements Responsible {

    @JsonProperty("body")
    public ComicItemsVersionsUpdateCommentResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // Response keys that match none of the three named properties land here through
    // setAdditionalProperty instead of failing deserialization. getAdditionalProperties writes
    // them back out as top-level keys.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ComicItemsVersionsUpdateCommentResponse() {
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    // Returns the live map rather than a copy, so changes a caller makes to it show up in this
    // object and in later serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The body
     */
    @JsonProperty("body")
    public ComicItemsVersionsUpdateCommentResponseBody getBody() {
        return body;
    }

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
     * @return
     *     The message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     *     The body
     */
    @JsonProperty("body")
    public void setBody(ComicItemsVersionsUpdateCommentResponseBody body) {
        this.body = body;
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
     * @param message
     *     The message
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
