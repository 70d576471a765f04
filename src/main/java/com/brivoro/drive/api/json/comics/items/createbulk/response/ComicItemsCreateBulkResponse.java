/*
 * Holds the JSON envelope returned when comic items are created in bulk. Jackson reads and writes
 * body, message and code in that order and leaves out any that are null. Any other key goes into
 * additionalProperties through the any-setter, and the any-getter writes it back at the top level,
 * so reading and then writing keeps it. Equality, hashing and the string form all work by
 * reflection over every field, including that map.
 */
package com.brivoro.drive.api.json.comics.items.createbulk.response;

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

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
                   "body",
                   "message",
                   "code"
})
public class ComicItemsCreateBulkResponse
    implements
        Responsible {

    @JsonProperty("body")
    public ComicItemsCreateBulkResponseBody body;

    @JsonProperty("message")
    public String message;

    @JsonProperty("code")
    public String code;

    // Marked ignored so the map is never written as a key named additionalProperties; its entries
    // reach the JSON only through getAdditionalProperties.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other) {
        // Compares every instance field by reflection, the extra-properties map included. Two
        // responses with the same body, message and code but different unknown keys are therefore
        // unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsCreateBulkResponseBody getBody() {
        return body;
    }

    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals reads, so the hash changes whenever any field or
        // extra entry changes. An instance held in a hash-based set or map must not be modified.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name,
                                      final Object value) {
        // Jackson calls this once per unrecognised key; a repeated key overwrites the earlier
        // value, so the last one wins.
        additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(final ComicItemsCreateBulkResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(final String code) {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
