/*
 * Represents the body of the comic version-apply request, which declares no named JSON properties:
 * the property order list is empty, and the overridden methods are only the extra-properties
 * accessors. Every key in the incoming JSON therefore lands in additionalProperties, and
 * serializing writes exactly those keys back, so {"x":1} round-trips to {"x":1}.
 */
package com.brivoro.drive.api.json.comics.items.versions.apply.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.apply.request.VersionsApplyBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>ComicItemsVersionsApplyRequestBody</p>
 *
 */
@JsonPropertyOrder({

})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComicItemsVersionsApplyRequestBody implements VersionsApplyBodyRequestable
{

	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other){
		// With no other instance fields, two bodies are equal exactly when their extra-properties
		// maps hold equal entries.
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	@Override
	public Map<String, Object> getAdditionalProperties(){
		return this.additionalProperties;
	}

	@Override
	public int hashCode(){
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@JsonAnySetter
	@Override
	public void setAdditionalProperty(String name, Object value){
		this.additionalProperties.put(name, value);
	}

	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
}
