/*
 * Models the tile unlock response: a body plus a string code and message, with unknown top-level
 * keys kept in additionalProperties. Jackson reads and writes each named key through its annotated
 * getter and setter pair. It writes them as body, message, code, skips any that are null, and
 * writes the extras after them.
 */
package com.brivoro.drive.api.json.materials.tiles.unlock.response;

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
public class TilesUnlockResponse
    implements Responsible
{

    @JsonProperty("body")
    public TilesUnlockResponseBody body;
    // Field declaration order does not affect output; the order list above puts message before
    // code.
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection-based: body, code, message and the extras map must all match, and body is
    // compared through its own equals.
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("body")
    public TilesUnlockResponseBody getBody() {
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

    // Built from the same fields as equals, so changing any of them after the response is stored
    // in a hash-based collection changes its hash.
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(TilesUnlockResponseBody body) {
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

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
