/*
 * Wraps a grant-request body under the "body" key for Jackson, with any other top-level keys kept
 * in a side map and written back flat beside it. The reflection-based equals, hashCode and
 * toString compare the body through its own equals and the map entry by entry.
 */
package com.brivoro.drive.api.json.draftcomics.items.grant.request;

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
 * With NON_NULL, a request whose body was never set is written without a "body" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class DraftcomicItemsGrantRequest implements Requestable {
	@JsonProperty("body")
	public DraftcomicItemsGrantRequestBody body;
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(final java.lang.Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonProperty("body")
	public DraftcomicItemsGrantRequestBody getBody() {
		return body;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	// Receives each unmatched incoming key; when a key is seen twice, the last value wins.
	@JsonAnySetter
	public void setAdditionalProperty(final String name, final Object value) {
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("body")
	public void setBody(final DraftcomicItemsGrantRequestBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
