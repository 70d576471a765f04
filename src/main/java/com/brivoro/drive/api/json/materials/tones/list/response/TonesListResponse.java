/*
 * Models the JSON envelope of a tone list reply: a body holding the listed tones, plus a string
 * code and message, which Jackson reads and writes through the annotated getters and setters. Any
 * other top-level key goes to the any-setter, which stores it in additionalProperties. The
 * any-getter writes those keys back out beside the named fields, so unknown keys survive a round
 * trip.
 */
package com.brivoro.drive.api.json.materials.tones.list.response;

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
 * Null fields are left out of the output, so an unset code or message produces no key rather than
 * a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TonesListResponse implements Responsible {

    @JsonProperty("body")
    public TonesListResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // Collects every incoming key that matches no named property; it is ignored as a property
    // itself so it is not nested under its own name.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public TonesListResponse() {
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all non-static, non-transient fields by reflection, additionalProperties
        // included, so two replies that differ only in an unknown key are unequal. hashCode uses
        // the same fields, which keeps the two consistent.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TonesListResponseBody getBody() {
        return body;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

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

    @JsonProperty("body")
    public void setBody(TonesListResponseBody body) {
        this.body = body;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
