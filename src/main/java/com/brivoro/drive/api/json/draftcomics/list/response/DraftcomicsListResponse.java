/*
 * Models the reply to the list query: "body" holds the listing, while "message" and "code" carry
 * status strings exposed through the Responsible interface. Jackson maps the three named keys
 * through their setters and sends any other top-level key into a map, which it writes back beside
 * them. Null properties are left out, and the rest come out in the order body, message, code.
 */
package com.brivoro.drive.api.json.draftcomics.list.response;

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
 * /draftcomics/list のResponse
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body", "message", "code"})
public class DraftcomicsListResponse implements Responsible {

    // Null if the reply lacks a "body" key, so callers must check it before reading the listing.
    @JsonProperty("body")
    public DraftcomicsListResponseBody body;
    // Stored as the raw string received, with no parsing or validation.
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // The any-getter writes its entries flat, not under a key named after the field.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#equals(Object)} を参照してください。
     * </p>
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares every field, extra keys included, so two replies with equal body,
        // code and message can still be unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 
     * @return
     * The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy.
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     * The body
     */
    @JsonProperty("body")
    public DraftcomicsListResponseBody getBody() {
        return body;
    }

    /**
     * 
     * @return
     * The code
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return
     * The message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#hashCode()} を参照してください。
     * </p>
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so it changes when any of them changes, the map
        // included.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 
     * @param name
     * @param value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called for each unrecognised top-level key; a repeated key keeps its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     * The body
     */
    @JsonProperty("body")
    public void setBody(DraftcomicsListResponseBody body) {
        this.body = body;
    }

    /**
     * 
     * @param code
     * The code
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param message
     * The message
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#toString()} を参照してください。
     * </p>
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
