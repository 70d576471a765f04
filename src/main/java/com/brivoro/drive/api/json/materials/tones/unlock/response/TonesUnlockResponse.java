package com.brivoro.drive.api.json.materials.tones.unlock.response;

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
 * The Tones unlock response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body", "message", "code" })
public class TonesUnlockResponse implements Responsible {
    /** The body. */
    @JsonProperty("body")
    public TonesUnlockResponseBody body;

    /** The message. */
    @JsonProperty("message")
    public String message;

    /** The code. */
    @JsonProperty("code")
    public String code;

    /** The additional properties. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();


    /* (non Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares body, message, code and additionalProperties. Two responses
        // differing only in an unmapped key are therefore unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * Gets the additional properties.
     *
     * @return the additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Live map, not a copy. Its entries are serialized as top-level keys next to body, message
        // and code.
        return additionalProperties;
    }

    /**
     * Gets the body.
     *
     * @return the body
     */
    @JsonProperty("body")
    public TonesUnlockResponseBody getBody() {
        return body;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.Responsible#getCode()
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.Responsible#getMessage()
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /* (non Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Derived from the same fields as equals, so it changes whenever any field or the map
        // changes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Sets the additional property.
     *
     * @param name the name
     * @param value the value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives every JSON key not mapped to body, message or code. A repeated key keeps the
        // last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * Sets the body.
     *
     * @param body the new body
     */
    @JsonProperty("body")
    public void setBody(TonesUnlockResponseBody body) {
        // Under the class-level NON_NULL rule, a null body is left out of the serialized JSON. The
        // same applies to message and code.
        this.body = body;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.Responsible#setCode(java.lang.String)
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.Responsible#setMessage(java.lang.String)
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /* (non Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
