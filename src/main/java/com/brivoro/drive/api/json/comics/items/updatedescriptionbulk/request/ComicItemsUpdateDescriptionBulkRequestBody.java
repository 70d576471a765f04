/*
 * Carries the list of ItemForUpdateDescriptionBulk entries sent as "items" in a bulk
 * description-update request for comic items, and exposes that list through the
 * ContainerItemsUpdateDescriptionBulkBodyRequestable accessors. The list starts empty, so a fresh
 * body serializes as {"items":[]}. Only after setItems(null) does the NON_NULL rule drop the key.
 * Undeclared JSON keys go into additionalProperties when read and are written back when
 * serialized.
 */
package com.brivoro.drive.api.json.comics.items.updatedescriptionbulk.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.updatedescriptionbulk.request.ContainerItemsUpdateDescriptionBulkBodyRequestable;
import com.brivoro.drive.api.json.resources.ItemForUpdateDescriptionBulk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>ComicItemsUpdateDescriptionBulkRequestBody</p>
 *
 */
@JsonPropertyOrder({"items"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComicItemsUpdateDescriptionBulkRequestBody implements ContainerItemsUpdateDescriptionBulkBodyRequestable
{
	/**
	 * <p>items</p>
	 * <p>コミック作品オブジェクト配列</p>
	 */
	@JsonProperty("items")
	public List<ItemForUpdateDescriptionBulk> items = new ArrayList<ItemForUpdateDescriptionBulk>();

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
	 * <p>items</p>
	 * <p>コミック作品オブジェクト配列</p>
	 */
	@JsonProperty("items")
	@Override
	public List<ItemForUpdateDescriptionBulk> getItems(){
		// Returns the live list rather than a copy, so entries the caller adds here appear in the
		// serialized request and in equals and hashCode.
		return items;
	}

	@Override
	public int hashCode(){
		// The hash covers both items and additionalProperties, so changing either one after the
		// body is stored in a hash-based collection changes its hash code.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value){
		this.additionalProperties.put(name, value);
	}

	/**
	 * <p>items</p>
	 * <p>コミック作品オブジェクト配列</p>
	 */
	@JsonProperty("items")
	@Override
	public void setItems(List<ItemForUpdateDescriptionBulk> items){
		this.items = items;
	}

	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
}
