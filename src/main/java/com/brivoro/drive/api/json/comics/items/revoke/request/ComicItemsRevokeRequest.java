/*
 * Wraps the body of a permission-removal request in a single "body" JSON property for Jackson to
 * write and read. Unrecognized top-level keys are kept in a side map, so they survive a
 * read-then-write round trip. Null fields are left out of the output, so a request whose body was
 * never set serializes as an empty object.
 */
package com.brivoro.drive.api.json.comics.items.revoke.request;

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
 * 権限を削除します。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class ComicItemsRevokeRequest implements Requestable {

    @JsonProperty("body")
    public ComicItemsRevokeRequestBody body;
    // Receives every top-level key that matches no property, through setAdditionalProperty. It is
    // hidden from JSON under its own name, and getAdditionalProperties writes its entries out flat
    // instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares all instance fields by reflection, the extras map included, so two requests with
    // equal bodies but different extra keys are unequal.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsRevokeRequestBody getBody() {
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

    @JsonProperty("body")
    public void setBody(ComicItemsRevokeRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
