package com.brivoro.drive.api.json.illustrations.revoke.request;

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
 * IllustrationsRevokeRequest.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class IllustrationsRevokeRequest implements Requestable {

    /** body. */
    @JsonProperty("body")
    public IllustrationsRevokeRequestBody body;

    /** Specify the request item of JSON. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Compare Request Json.
     * 
     * @param other
     *            Compared Object
     * @return Result of Comparison
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares every instance field, additionalProperties included, so requests
        // with equal bodies but different extra keys are unequal. A null argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * get additional properties(Json key-value pair).
     * 
     * @return additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // This is the live map, not a copy. Jackson writes each entry as a top-level key beside
        // "body", so changes made through it reach the JSON.
        return this.additionalProperties;
    }

    /**
     * get body.
     * 
     * @return body
     */
    @JsonProperty("body")
    public IllustrationsRevokeRequestBody getBody() {
        return body;
    }

    /**
     * hash function.
     *
     * @return hash value
     */
    @Override
    public int hashCode() {
        // This hashes the same reflected fields that equals compares, so equal requests hash
        // alike. Do not change body or the map while the object is a hash key.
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
        // Any JSON key without a matching property is kept here instead of failing. A repeated key
        // keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * set body.
     * 
     * @param body
     *            body
     */
    @JsonProperty("body")
    public void setBody(IllustrationsRevokeRequestBody body) {
        this.body = body;
    }


    /**
     * @return The string of this object
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }


}
