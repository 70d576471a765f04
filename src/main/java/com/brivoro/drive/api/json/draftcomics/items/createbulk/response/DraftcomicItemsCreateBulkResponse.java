/*
 * Maps the JSON reply to a bulk create of draft comic items: a body object plus message and code
 * strings, bound by Jackson through the annotated fields and accessors. Keys not named as
 * properties are gathered by the any-setter into additionalProperties and written back flat by the
 * any-getter, so a read-then-write round trip keeps them. Equality, hashing and toString all
 * reflect over every instance field, the extra-key map included.
 */
package com.brivoro.drive.api.json.draftcomics.items.createbulk.response;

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
 * Null fields are left out when writing, and the written order is body, message, code whatever the
 * field order in the class.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class DraftcomicItemsCreateBulkResponse
    implements Responsible
{

    @JsonProperty("body")
    public com.brivoro.drive.api.json.draftcomics.items.createbulk.response.DraftcomicItemsCreateBulkResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Ignored so the map itself is never written as a nested "additionalProperties" key; its
    // entries go out at the top level instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Two responses are equal only when body, message, code and the extra-key map all match;
        // null or an object of an unrelated class gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public com.brivoro.drive.api.json.draftcomics.items.createbulk.response.DraftcomicItemsCreateBulkResponseBody getBody() {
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
        // Built from the same fields as equals, so the hash changes whenever a field or the map is
        // changed; don't mutate an instance while it is a key in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites its earlier value, so only the last one read survives.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(com.brivoro.drive.api.json.draftcomics.items.createbulk.response.DraftcomicItemsCreateBulkResponseBody body) {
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
