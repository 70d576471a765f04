/*
 * Models the JSON reply to a draft-comic items grant call as a Jackson-bound bean holding a body
 * object, a message and a code. Jackson fills the fields through the annotated setters and routes
 * any key it does not know to setAdditionalProperty. getAdditionalProperties writes those keys
 * back out flat, so unknown data survives a read followed by a re-write. Null fields are left out
 * of the output, and the rest appear in the order body, message, code.
 */
package com.brivoro.drive.api.json.draftcomics.items.grant.response;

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
public class DraftcomicItemsGrantResponse implements Responsible {

    @JsonProperty("body")
    public DraftcomicItemsGrantResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Catch-all for unrecognised keys; a key seen twice keeps only its last value, since the
    // HashMap overwrites it.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object another) {
        // Compares every instance field by reflection, extra-property map included, so two replies
        // that differ only in an unknown key are unequal; a null argument gives false.
        return EqualsBuilder.reflectionEquals(this, another);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so changes made through it alter this object.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public DraftcomicItemsGrantResponseBody getBody() {
        return body;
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
	public int hashCode() {
        // The hash covers the same fields as equals, so it changes whenever any of them or any map
        // entry changes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(DraftcomicItemsGrantResponseBody body) {
        this.body = body;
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

    @Override
	public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
