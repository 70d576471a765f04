/*
 * Models the createcompleted response envelope: a typed body plus string code and message fields,
 * written in body, message, code order. The code and message accessors fulfil Responsible, so
 * shared response handling can read the status without knowing the body type, while getBody gives
 * the typed ItemsCreateCompletedResponseBody. Keys the class does not name land in
 * additionalProperties and are written back at top level.
 */
package com.brivoro.drive.api.json.materials.items.createcompleted.response;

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
 * /materials/items/createcompleted レスポンスボディのJSONモデル
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ItemsCreateCompletedResponse implements Responsible {

    // Stays null when the response JSON has no body key, so callers of getBody must allow for
    // null; NON_NULL leaves it out again on output.
    @JsonProperty("body")
    public ItemsCreateCompletedResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @param obj
     * @return true = Equals
     */
    @Override
    public boolean equals(Object obj) {
        // Reflection covers body, code, message and the extra-key map, so two responses that
        // differ only in message text compare unequal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ItemsCreateCompletedResponseBody getBody() {
        return body;
    }

    /**
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so it changes whenever a field or the map changes;
        // a response should not be altered while it is a key in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ItemsCreateCompletedResponseBody body) {
        this.body = body;
    }

    /**
     *
     * @return string result
     */
    @Override
    public String toString() {
        // Prints every field, with the nested body rendered by its own reflective toString.
        return ToStringBuilder.reflectionToString(this);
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
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

}
