/*
 * Wraps the tone-list filter body under a single "body" key for Jackson, and leaves the key out
 * when the body is null. Unrecognized keys read from JSON are stored in additionalProperties and
 * emitted again at the top level. Equality, hashing and the text form are derived by reflection
 * from all instance fields, so two requests are equal only when their bodies are equal by
 * TonesListRequestBody's own equals and their extra-key maps match.
 */
package com.brivoro.drive.api.json.materials.tones.list.request;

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
 * Request for the tone list
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TonesListRequest implements Requestable {

    /**
     * Body class
     */
    @JsonProperty("body")
    public TonesListRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    // The live map is returned, so edits by the caller change what this request serializes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TonesListRequestBody getBody() {
        return body;
    }

    @Override
	public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * @param body the body to set
     */
    @JsonProperty("body")
    public void setBody(TonesListRequestBody body) {
        this.body = body;
    }

    @Override
	public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
