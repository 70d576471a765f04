/*
 * Maps the server's reply to a single draft comic creation: the created item's data under body,
 * plus message and code. message and code are read and written through the Responsible interface,
 * which their @Override accessors implement. Jackson fills the fields from JSON and sends any
 * other top-level keys into additionalProperties, so a reply with extra fields still deserializes
 * without loss. Equality, hashing and toString are reflective over all fields.
 */
package com.brivoro.drive.api.json.draftcomics.items.create.response;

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
 * When the object is written out again, NON_NULL omits whatever is null, such as a reply that
 * carried no body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    ("body"),
    ("message"),
    ("code")
})
public class DraftcomicItemsCreateResponse implements Responsible {

    @JsonProperty("body")
    public DraftcomicItemsCreateResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Holds reply keys that match none of the three properties; it is not written under its own
    // name but flattened back into the object by the any-getter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller reading extra reply keys sees
        // exactly what Jackson stored.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public DraftcomicItemsCreateResponseBody getBody() {
        return body;
    }

    @JsonProperty("code")
    @Override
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
		// Derived from the same fields as equals, including body and additionalProperties, so
		// equal responses hash alike.
		return HashCodeBuilder.reflectionHashCode(this);
	}

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A duplicate key in the reply overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(DraftcomicItemsCreateResponseBody body) {
        this.body = body;
    }

    @JsonProperty("code")
    @Override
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
