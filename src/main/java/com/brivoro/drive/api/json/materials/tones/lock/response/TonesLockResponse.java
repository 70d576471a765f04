/*
 * Models the JSON envelope of a tone lock reply: a body plus a string code and message, mapped by
 * Jackson with nulls omitted. Keys outside these three are kept in additionalProperties by the
 * any-setter and re-emitted by the any-getter, so the reply can be re-serialized without losing
 * them. Equality, hashing and toString all work by reflection over the fields.
 */
package com.brivoro.drive.api.json.materials.tones.lock.response;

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
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TonesLockResponse implements Responsible {

    // Typed to the lock-specific body, which takes all of its content from the tone detail body.
    @JsonProperty("body")
    public TonesLockResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public TonesLockResponse() {
    }

    @Override
    public boolean equals(Object obj) {
        // Because additionalProperties takes part, two replies with the same code, message and
        // body still differ if one of them carried an extra unknown key.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TonesLockResponseBody getBody() {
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
    public void setBody(TonesLockResponseBody body) {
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
        // Prints every field by reflection; the nested body appears through its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

}
