/*
 * Wraps a tone lock request in a single body property. Jackson serializes it with nulls omitted,
 * keeps any extra top-level keys in additionalProperties and writes them back out flat.
 */
package com.brivoro.drive.api.json.materials.tones.lock.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TonesLockRequest implements Requestable {

    // Left null by the constructor; if it is never set, the serialized request has no body key at
    // all because of NON_NULL.
    @JsonProperty("body")
    public TonesLockRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public TonesLockRequest() {
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries a caller adds through it appear in the next
        // serialization.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TonesLockRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        // Hashes the same reflected fields that equals compares, body and additionalProperties
        // alike.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(TonesLockRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
