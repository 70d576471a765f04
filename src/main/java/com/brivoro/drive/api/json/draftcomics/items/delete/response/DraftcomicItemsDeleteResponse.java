/*
 * Maps the JSON reply to a delete of draft comic items: a DraftcomicItemsDeleteResponseBody plus
 * message and code strings, exposed through the Responsible interface's getters and setters.
 * Jackson binds the three named keys through the annotated accessors; any other top-level key is
 * collected by the any-setter into additionalProperties and emitted again flat by the any-getter.
 * equals, hashCode and toString reflect over all instance fields, the map included.
 */
package com.brivoro.drive.api.json.draftcomics.items.delete.response;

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
 * Only non-null fields are written, in the order body, message, code; a reply with only a code set
 * writes just that key plus any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class DraftcomicItemsDeleteResponse
    implements Responsible
{

    @JsonProperty("body")
    public com.brivoro.drive.api.json.draftcomics.items.delete.response.DraftcomicItemsDeleteResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands out the map itself rather than a copy, so callers can add keys that will be
        // serialized.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public com.brivoro.drive.api.json.draftcomics.items.delete.response.DraftcomicItemsDeleteResponseBody getBody() {
        return body;
    }

    /**
     * 
     * @return
     *     The code
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return
     *     The message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Derived from the same fields as equals, so equal responses share a hash; changing any
        // field afterwards changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(com.brivoro.drive.api.json.draftcomics.items.delete.response.DraftcomicItemsDeleteResponseBody body) {
        this.body = body;
    }

    /**
     * 
     * @param code
     *     The code
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param message
     *     The message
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
