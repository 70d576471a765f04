package com.brivoro.drive.api.json.illustrations.publish.response;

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
 * IllustrationsPublishResponse.
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class IllustrationsPublishResponse implements Responsible {

    /** body. */
    @JsonProperty("body")
    public IllustrationsPublishResponseBody body;

    /** message. */
    @JsonProperty("message")
    public String message;

    /** code. */
    @JsonProperty("code")
    public String code;

    /** Specify the response item of JSON. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Compare Response Json.
     * 
     * @param other
     *            Compared Object
     * @return Result of Comparison
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares body, message, code and additionalProperties. The nested body is
        // compared through its own equals, so extra keys at either level make responses unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * get additional properties(Json key-value pair).
     * 
     * @return additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // This is the live map, not a copy. Its entries are serialized as top-level keys next to
        // body, message and code.
        return this.additionalProperties;
    }

    /**
     * get body.
     * 
     * @return body
     */
    @JsonProperty("body")
    public IllustrationsPublishResponseBody getBody() {
        // This is null when the response JSON has no "body" key.
        return body;
    }

    /**
     * get code.
     * 
     * @return code
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        // This is null when the response JSON has no "code" key.
        return code;
    }

    /**
     * get message.
     * 
     * @return message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * hash function.
     *
     * @return hash value
     */
    @Override
    public int hashCode() {
        // This hashes the same reflected fields that equals compares, so equal responses hash
        // alike. Mutating a field after use as a hash key loses the entry.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * set additional properties(Json key-value pair).
     * 
     * @param name
     *            Additional property key
     * @param value
     *            Additional property value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Response keys this class does not declare are stored here, so extra fields in the JSON
        // do not stop parsing. A repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * set body.
     * 
     * @param body
     *            body
     */
    @JsonProperty("body")
    public void setBody(IllustrationsPublishResponseBody body) {
        this.body = body;
    }

    /**
     * set code.
     * 
     * @param code
     *            code
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * set message.
     * 
     * @param message
     *            message
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The string of this object
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }


}
