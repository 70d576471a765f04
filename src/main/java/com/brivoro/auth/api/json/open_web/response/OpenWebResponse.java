/*
 * Models a JSON response envelope, usable wherever a Responsible is expected, whose "body" holds
 * an OpenWebResponseBody and whose "code" and "message" are plain strings. Jackson reads the known
 * keys through the annotated setters and hands every other top-level key to setAdditionalProperty.
 * On writing, it emits the known keys in body, code, message order, followed by the stored extras
 * as further top-level keys.
 */
package com.brivoro.auth.api.json.open_web.response;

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
 * Null fields are left out of the written JSON, so an unset code or body produces no key at all
 * rather than a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "code",
    "message"
})
public class OpenWebResponse implements Responsible {

    @JsonProperty("body")
    public OpenWebResponseBody body;

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    // Kept out of the output under its own name; its entries are written flat as top-level keys by
    // the any-getter instead, so unknown keys survive a read-then-write round trip.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public OpenWebResponseBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(OpenWebResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Uses the same four values as equals, so equal responses hash alike; a field added to the
    // class must be appended both here and in equals, or the two will disagree about it.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(body).append(code).append(message).append(additionalProperties).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof OpenWebResponse) == false) {
            return false;
        }
        OpenWebResponse rhs = ((OpenWebResponse) other);
        return new EqualsBuilder().append(body, rhs.body).append(code, rhs.code).append(message, rhs.message).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

}
