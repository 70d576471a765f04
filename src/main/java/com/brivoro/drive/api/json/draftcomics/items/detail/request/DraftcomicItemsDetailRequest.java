/*
 * Wraps a detail-request body under a single "body" key for Jackson JSON binding. Any other
 * top-level keys go into a side map, so they survive a read-then-write round trip. Equality,
 * hashing and string form are computed by reflection over the fields, so the extra-keys map takes
 * part in all three.
 */
package com.brivoro.drive.api.json.draftcomics.items.detail.request;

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
 * Null fields are dropped on write, so an unset body produces no "body" key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class DraftcomicItemsDetailRequest implements Requestable {
	@JsonProperty("body")
	public DraftcomicItemsDetailRequestBody body;
	// Hidden as a property so that its entries are written flat through getAdditionalProperties
	// rather than nested under an "additionalProperties" key.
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
	public DraftcomicItemsDetailRequestBody getBody() {
		return body;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	// Jackson calls this for each incoming key that has no matching property; a repeated key
	// overwrites the earlier value.
	@JsonAnySetter
	public void setAdditionalProperty(final String name, final Object value) {
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("body")
	public void setBody(final DraftcomicItemsDetailRequestBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
