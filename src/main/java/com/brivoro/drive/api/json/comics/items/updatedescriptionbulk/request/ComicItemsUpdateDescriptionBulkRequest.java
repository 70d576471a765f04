/*
 * Holds the single "body" property of a bulk description-update request for comic items, whose
 * value is a ComicItemsUpdateDescriptionBulkRequestBody. Null properties are left out on output,
 * so a request with no body set serializes with only its extra keys. JSON keys other than "body"
 * are kept in additionalProperties on read and written back on write. Equality, hashing and
 * toString all work by reflection over the instance fields.
 */
package com.brivoro.drive.api.json.comics.items.updatedescriptionbulk.request;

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
 * <p>ComicItemsUpdateDescriptionBulkRequest</p>
 *
 */
@JsonPropertyOrder({"body"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComicItemsUpdateDescriptionBulkRequest implements Requestable
{
	/**
	 * <p>body</p>
	 * <p>bodyパラメータオブジェクト</p>
	 */
	@JsonProperty("body")
	public ComicItemsUpdateDescriptionBulkRequestBody body;

	// Receives every JSON key other than "body" through setAdditionalProperty and is emitted again
	// through getAdditionalProperties. As an instance field, its contents take part in equals and
	// hashCode.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other){
		// Two requests are equal only when both the body and the extra-properties map match, so
		// the same body with one added unknown key makes them unequal.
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
	public ComicItemsUpdateDescriptionBulkRequestBody getBody(){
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
	public void setBody(ComicItemsUpdateDescriptionBulkRequestBody body){
		this.body = body;
	}

	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
}
