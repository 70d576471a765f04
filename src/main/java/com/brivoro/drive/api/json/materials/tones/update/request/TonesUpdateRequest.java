package com.brivoro.drive.api.json.materials.tones.update.request;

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
 * The Tones update request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class TonesUpdateRequest implements Requestable {
    /** The body. */
    @JsonProperty("body")
    public TonesUpdateRequestBody body;

    /** The additional properties. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /* (non Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Compares body and additionalProperties by reflection. An extra unmapped key makes
        // otherwise identical requests unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * Gets the additional properties.
     *
     * @return the additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands back the live map, not a copy. Its entries are serialized at the same level as
        // "body".
        return additionalProperties;
    }

    /**
     * Gets the body.
     *
     * @return the body
     */
    @JsonProperty("body")
    public TonesUpdateRequestBody getBody() {
        return body;
    }

    /* (non Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Depends on the mutable body and map, so the hash shifts whenever either changes.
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
        // Collects every JSON key other than "body". A later value for the same key replaces the
        // earlier one.
        this.additionalProperties.put(name, value);
    }

    /**
     * Sets the body.
     *
     * @param body the new body
     */
    @JsonProperty("body")
    public void setBody(TonesUpdateRequestBody body) {
        // Passing null removes "body" from the serialized output because of NON_NULL.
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
