/*
 * Jackson body for a detail request that declares no named properties, as the empty property order
 * shows. Every key Jackson reads goes into additionalProperties through setAdditionalProperty, and
 * getAdditionalProperties writes the keys back out flat. The map accessors implement
 * DetailBodyRequestable, so callers fill the body through that interface. Equality, hash and
 * toString are reflective, so in practice they compare and print the map.
 */
package com.brivoro.drive.api.json.comics.items.detail.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.request.DetailBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class ComicItemsDetailRequestBody implements DetailBodyRequestable {

	// The body's only content; because it is a HashMap, keys may be written in a different order
	// than they were read.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@Override
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// Puts the value into the map, replacing any earlier value under the same name.
		this.additionalProperties.put(name, value);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
