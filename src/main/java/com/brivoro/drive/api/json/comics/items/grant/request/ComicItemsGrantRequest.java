/*
 * Jackson model for a comic item permission-grant request, holding one "body" property of type
 * ComicItemsGrantRequestBody plus a catch-all map. When reading, Jackson fills body through
 * setBody and routes every other top-level key to setAdditionalProperty. When writing,
 * getAdditionalProperties flattens those keys back beside "body". A null body is skipped on output
 * because of NON_NULL.
 */
package com.brivoro.drive.api.json.comics.items.grant.request;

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
 * 漫画の権限付与のリクエスト
 * </pre>
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"body"
})
public class ComicItemsGrantRequest implements Requestable {

	/**
	 * リクエストボディ
	 * <p>
	 */
	@JsonProperty("body")
	public ComicItemsGrantRequestBody body;
	// Top-level keys with no declared property, stored by JSON name; a later duplicate replaces
	// the earlier value.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other) {
		// Reflection compares body and the extra map, so unknown keys affect equality.
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * リクエストボディ
	 * <p>
	 * @return
	 *     The body
	 */
	@JsonProperty("body")
	public ComicItemsGrantRequestBody getBody() {
		return body;
	}

	@Override
	public int hashCode() {
		// Uses the same reflected fields as equals, which keeps hash and equality in step.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * リクエストボディ
	 * <p>
	 * @param body
	 *     The body
	 */
	@JsonProperty("body")
	public void setBody(ComicItemsGrantRequestBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
