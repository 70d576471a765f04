/*
 * Wraps a ComicItemsVersionsApplyRequestBody as the single "body" property of the request that
 * applies a version of a comic item. Null fields are omitted on output. Undeclared keys are
 * collected in additionalProperties on input and written back on output. equals, hashCode and
 * toString are computed by reflection over the body and that map.
 */
package com.brivoro.drive.api.json.comics.items.versions.apply.request;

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
 * <p>ComicItemsVersionsApplyRequest</p>
 *
 */
@JsonPropertyOrder({"body"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComicItemsVersionsApplyRequest implements Requestable
{
	/**
	 * <p>body</p>
	 * <p>bodyパラメータオブジェクト</p>
	 */
	@JsonProperty("body")
	public ComicItemsVersionsApplyRequestBody body;

	// Because this map starts empty rather than null, setAdditionalProperty can put into it
	// straight away, and a fresh request serializes with no extra keys.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other){
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties(){
		return this.additionalProperties;
	}

	/**
	 * <p>body</p>
	 * <p>bodyパラメータオブジェクト</p>
	 */
	@JsonProperty("body")
	public ComicItemsVersionsApplyRequestBody getBody(){
		return body;
	}

	@Override
	public int hashCode(){
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value){
		this.additionalProperties.put(name, value);
	}

	/**
	 * <p>body</p>
	 * <p>bodyパラメータオブジェクト</p>
	 */
	@JsonProperty("body")
	public void setBody(ComicItemsVersionsApplyRequestBody body){
		// Replacing the body changes the result of equals and hashCode for this request.
		this.body = body;
	}

	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
}
