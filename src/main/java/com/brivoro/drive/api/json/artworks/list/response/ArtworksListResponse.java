/*
 * Jackson-mapped envelope for an artwork list reply. The JSON keys body, message and code bind to
 * the fields below. Any other top-level key is kept in additionalProperties through the any-setter
 * and written back out through the any-getter, so reading and then writing keeps unknown keys.
 * Null fields are dropped on output, and equality, hashing and printing all work by reflection
 * over every field.
 */
package com.brivoro.drive.api.json.artworks.list.response;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body", "message", "code"})
public class ArtworksListResponse implements Responsible {

    @JsonProperty("body")
    public ArtworksListResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Ignored as a property, so the map is not written under its own name; its entries go out as
    // sibling keys through getAdditionalProperties, and a repeated key keeps the last value put.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // Reflection compares every instance field, including the extra-property map. Two replies
        // with the same body, message and code but a different unknown key are therefore unequal;
        // null or an unrelated class yields false.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ArtworksListResponseBody getBody() {
        return body;
    }

    // The code and message accessors carry @Override, so they implement the Responsible contract
    // for callers that hold only that interface.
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
        // Reflects over the same fields as equals, which keeps the two consistent; the hash
        // changes whenever a field or the map changes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ArtworksListResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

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
