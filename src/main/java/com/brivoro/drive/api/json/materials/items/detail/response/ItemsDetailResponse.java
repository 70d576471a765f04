/*
 * Maps the JSON reply to a detail request: a typed body, the message and code strings, and a map
 * that collects any other top-level keys. The message and code accessors are declared by
 * Responsible, since the class extends only Object. Jackson fills the fields through the annotated
 * setters or the any-setter when reading. When writing, it emits body, message and code in that
 * order, then the map entries, and omits null fields. Equality and hashing are reflective over all
 * four fields.
 */
package com.brivoro.drive.api.json.materials.items.detail.response;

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
public class ItemsDetailResponse implements Responsible {

    @JsonProperty("body")
    public ItemsDetailResponseBody body;
    // message and code are plain strings, stored exactly as received; nothing here parses code or
    // relates it to message.
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Catches top-level keys other than body, message and code; for example,
    // {"code":"0","extra":5} sets code and stores extra→5 here, and writing it back yields both
    // keys.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemsDetailResponse() {
    }


    /**
     * @return The body
     */
    @JsonProperty("body")
    public ItemsDetailResponseBody getBody() {
        return body;
    }

    /**
     * @param body The body
     */
    @JsonProperty("body")
    public void setBody(ItemsDetailResponseBody body) {
        this.body = body;
    }

    /**
     * @return The message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The code
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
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
    public boolean equals(Object object) {
        // Two replies are equal only when body, message, code and the extra-key map all match; the
        // body comparison uses the body's own equals.
        return EqualsBuilder.reflectionEquals(this, object);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
