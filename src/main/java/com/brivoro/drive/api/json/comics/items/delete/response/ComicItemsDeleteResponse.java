/*
 * Holds the JSON envelope returned after comic items are deleted. Jackson reads and writes body,
 * message and code in that order and leaves out any that are null. Other keys go into
 * additionalProperties through the any-setter and are written back at the top level by the
 * any-getter. Equality, hashing and the string form all work by reflection over every field,
 * including that map.
 */
package com.brivoro.drive.api.json.comics.items.delete.response;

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
public class ComicItemsDeleteResponse
    implements
        Responsible {

    @JsonProperty("body")
    public ComicItemsDeleteResponseBody body;

    @JsonProperty("message")
    public String message;

    @JsonProperty("code")
    public String code;

    // Marked ignored so the map is not written under its own name; its entries are written only as
    // top-level keys.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other) {
        // Unknown keys count toward equality just as body, message and code do.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsDeleteResponseBody getBody() {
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
        // The hash changes with any field or extra entry, so an instance used as a key in a
        // hash-based collection must not be changed afterwards.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name,
                                      final Object value) {
        // The last value for a repeated key wins.
        additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(final ComicItemsDeleteResponseBody body) {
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
