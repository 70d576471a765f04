/*
 * Carries the reply to an unlock call: a "body" object plus "message" and "code" strings, written
 * in that order. When Jackson reads it, keys the reply omits leave their fields null, and unknown
 * top-level keys are kept in a side map. On output, null fields are dropped and the map entries
 * are written flat. The message and code accessors implement Responsible, so generic handling code
 * can check the outcome.
 */
package com.brivoro.drive.api.json.comics.items.unlock.response;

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
public class ComicItemsUnlockResponse implements Responsible {
    @JsonProperty("body")
    public ComicItemsUnlockResponseBody body;

    @JsonProperty("message")
    public String message;

    @JsonProperty("code")
    public String code;

    // Filled by setAdditionalProperty during reading and flattened into the output by
    // getAdditionalProperties; hidden so it never appears as a nested key.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares body, message, code and the extras map by reflection, so responses differing only
    // in an unknown key are unequal.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsUnlockResponseBody getBody() {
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
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ComicItemsUnlockResponseBody body) {
        this.body = body;
    }

    // Serves both as Jackson's entry point for "code" and as the Responsible setter, so a response
    // filled by hand goes through the same path as one read from JSON.
    @Override
    @JsonProperty("code")
    public void setCode(String value) {
        this.code = value;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String value) {
        this.message = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
