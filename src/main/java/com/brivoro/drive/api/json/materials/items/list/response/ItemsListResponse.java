/*
 * Maps the reply to an item material list: the body with its page of items, plus the code and
 * message that callers read through the Responsible interface without knowing the body type.
 * Jackson writes body, message and code in that order and skips nulls. Any other top-level key
 * goes through the side map.
 */
package com.brivoro.drive.api.json.materials.items.list.response;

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
 * Reply to an item material list request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ItemsListResponse implements Responsible {

    @JsonProperty("body")
    public ItemsListResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Excluded from output under its own name; the any-getter writes its entries as top-level keys
    // instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public ItemsListResponseBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(ItemsListResponseBody body) {
        this.body = body;
    }

    @JsonProperty("message")
    @Override
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("code")
    @Override
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Unknown keys land here during reading; the getter returns this same map, so callers see and
    // can alter it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflection hashes every field, the nested body included, so the hash changes after any
        // setter call; do not mutate an instance while it sits in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
