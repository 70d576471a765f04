/*
 * Jackson model for a comic item detail request, holding one "body" property of type
 * ComicItemsDetailRequestBody plus a catch-all map. When reading, Jackson fills body through
 * setBody and passes every other top-level key to setAdditionalProperty. When writing,
 * getAdditionalProperties puts those keys back at the top level next to "body". A null body is
 * left out of the output because of NON_NULL.
 */
package com.brivoro.drive.api.json.comics.items.detail.request;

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
 * <pre>
 * 漫画の詳細のリクエスト
 * </pre>
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"body"
})
public class ComicItemsDetailRequest implements Requestable {

	/**
	 * リクエストボディ
	 * 
	 */
	@JsonProperty("body")
	public ComicItemsDetailRequestBody body;
	// Holds top-level keys that have no declared property, keyed by JSON name; a repeated key
	// keeps only the last value read.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other) {
		// Compares every field by reflection, including the extra map, so two requests with the
		// same body but different unknown keys are not equal.
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * リクエストボディ
	 * 
	 * @return
	 *     The body
	 */
	@JsonProperty("body")
	public ComicItemsDetailRequestBody getBody() {
		return body;
	}

	@Override
	public int hashCode() {
		// Built by reflection over the same fields as equals, so the two stay consistent when a
		// field is added.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * リクエストボディ
	 * 
	 * @param body
	 *     The body
	 */
	@JsonProperty("body")
	public void setBody(ComicItemsDetailRequestBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
