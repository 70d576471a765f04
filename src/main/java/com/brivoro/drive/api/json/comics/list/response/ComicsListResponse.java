/*
 * Models the JSON response to a comics list request: a ComicsListResponseBody holding the listed
 * comics, a message and a code, plus a map for any other top-level keys. The code and message
 * accessors implement Responsible, so shared response handling can read the outcome. Callers that
 * need the list go through getBody. Jackson uses the no-args constructor and setters to populate
 * it, and the getters to write it back.
 */
package com.brivoro.drive.api.json.comics.list.response;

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
 * Serialized in the order body, message, code regardless of field order. Null fields are skipped,
 * so a response whose body is null produces no "body" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "message",
        "code"
})
public class ComicsListResponse implements Responsible {

    @JsonProperty("body")
    public ComicsListResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // Not written as a property of its own. The any-getter and any-setter below move its entries
    // to and from top-level JSON keys.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ComicsListResponse() {
    }

    // Reflective equality covers body, code, message and the extras map. hashCode and toString
    // below reflect over the same fields.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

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
    public ComicsListResponseBody getBody() {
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
    public void setBody(ComicsListResponseBody body) {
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
