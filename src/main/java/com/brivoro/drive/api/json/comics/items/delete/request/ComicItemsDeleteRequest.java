/*
 * Wraps a delete request for comic items in a single body key. Jackson reads and writes body
 * through its accessors and leaves it out when null. Any other top-level key goes into
 * additionalProperties and is written back unchanged.
 */
package com.brivoro.drive.api.json.comics.items.delete.request;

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

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("body")
public class ComicItemsDeleteRequest
    implements
        Requestable {

    /**
     * Stays null until set, so a request serialized without a body has no body key at all.
     */
    @JsonProperty("body")
    public ComicItemsDeleteRequestBody body;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other) {
        // Reflection compares body and the extra-properties map, so equality rests on the nested
        // body's own equals.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsDeleteRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name,
                                      final Object value) {
        // A repeated key overwrites its earlier value.
        additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(final ComicItemsDeleteRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
