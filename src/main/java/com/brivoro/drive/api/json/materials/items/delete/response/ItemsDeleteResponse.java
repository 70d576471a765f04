/*
 * Models the delete response envelope of body, code and message, in the same shape as the
 * createcompleted response. The code and message accessors implement Responsible, so shared
 * response handling can check status without knowing the body type. Unknown keys land in
 * additionalProperties and are written back at top level.
 */
package com.brivoro.drive.api.json.materials.items.delete.response;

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
 * /materials/items/delete レスポンスボディのJSONモデル
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ItemsDeleteResponse implements Responsible {

    // Null when the JSON omits body; NON_NULL also leaves it out when writing.
    @JsonProperty("body")
    public ItemsDeleteResponseBody body;

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    // Jackson reads extra keys in through setAdditionalProperty and writes them out through
    // getAdditionalProperties; the ignore rule stops the map itself appearing as a nested
    // property.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // Reflection compares body, code, message and the extra-key map, so responses with the
        // same code but different messages are unequal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so a caller's edits change this response's output, equality and
        // hash code.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ItemsDeleteResponseBody getBody() {
        return body;
    }

    @JsonProperty("code")
    @Override
    public String getCode() {
        return code;
    }

    @JsonProperty("message")
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal responses always get equal hash codes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ItemsDeleteResponseBody body) {
        this.body = body;
    }

    @JsonProperty("code")
    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
