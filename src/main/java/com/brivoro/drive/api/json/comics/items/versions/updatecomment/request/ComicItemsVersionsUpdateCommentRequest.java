/*
 * Models the outer JSON request for updating the comment on a comic item version. It has one
 * "body" property, a ComicItemsVersionsUpdateCommentRequestBody, plus a map that catches any other
 * top-level keys. Jackson builds it through the no-args constructor and setters. It writes it back
 * through the getters, and the any-getter merges the captured extras into the same JSON object.
 */
package com.brivoro.drive.api.json.comics.items.versions.updatecomment.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null properties are left out when serializing, so a request whose body was never set comes out
 * as an empty object rather than with "body": null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class ComicItemsVersionsUpdateCommentRequest implements Requestable {

    @JsonProperty("body")
    public ComicItemsVersionsUpdateCommentRequestBody body;
    // This map is not written as a property of its own. Its entries travel as top-level JSON keys
    // through the any-getter and any-setter below, so unknown input survives a read-then-write
    // round trip.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ComicItemsVersionsUpdateCommentRequest() {
    }

    // Reflection compares the body and the extras map, so two requests with the same body but
    // different unknown keys are unequal.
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
    public ComicItemsVersionsUpdateCommentRequestBody getBody() {
        return body;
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
    public void setBody(ComicItemsVersionsUpdateCommentRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
