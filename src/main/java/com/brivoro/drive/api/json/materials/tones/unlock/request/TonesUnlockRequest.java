package com.brivoro.drive.api.json.materials.tones.unlock.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The Tones unlock request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class TonesUnlockRequest implements Requestable {
    /** The body. */
    @JsonProperty("body")
    public TonesUnlockRequestBody body;

    /** The additional properties. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /* (non Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Compares every instance field by reflection, including additionalProperties, so two
        // requests with the same body but different unknown keys are not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * Gets the additional properties.
     *
     * @return the additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy. Its entries are written as top-level JSON keys beside
        // "body".
        return additionalProperties;
    }

    /**
     * Gets the body.
     *
     * @return the body
     */
    @JsonProperty("body")
    public TonesUnlockRequestBody getBody() {
        return body;
    }

    /* (non Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so setting body or adding a property changes the
        // hash. Do not mutate an instance while it sits in a hash-based collection.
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
        // Receives any JSON key other than "body". A repeated key keeps only the last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * Sets the body.
     *
     * @param body the new body
     */
    @JsonProperty("body")
    public void setBody(TonesUnlockRequestBody body) {
        this.body = body;
    }

    /* (non Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
