/*
 * Holds a tone-details reply as read from JSON: a "body" with the tone, plus string "message" and
 * "code" values, written back in that order with null values left out. Keys outside these three
 * are gathered in additionalProperties by the any-setter and emitted again by the any-getter, so
 * they survive a round trip. equals, hashCode and toString each walk every instance field by
 * reflection, so two responses are equal only when body, message, code and the extra-key map all
 * match.
 */
package com.brivoro.drive.api.json.materials.tones.detail.response;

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
 * Response for tone details
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TonesDetailResponse implements Responsible {

    /**
     * Body
     */
    @JsonProperty("body")
    public TonesDetailResponseBody body;
    /**
     * Message
     */
    @JsonProperty("message")
    public String message;
    /**
     * Status code
     */
    @JsonProperty("code")
    public String code;
    // Kept out of normal serialization so its entries appear as top-level keys rather than inside
    // a nested "additionalProperties" object.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    // Returns the live map, so changes made through it show up in equals, hashCode and output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TonesDetailResponseBody getBody() {
        return body;
    }

    // Both code and message are plain strings stored as received; a key absent from the reply
    // leaves the field null, and it is then omitted again on write.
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
    public void setBody(TonesDetailResponseBody body) {
        this.body = body;
    }

    /**
     * @param code the code to set
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param message the message to set
     */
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
