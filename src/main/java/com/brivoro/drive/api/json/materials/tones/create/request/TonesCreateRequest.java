/*
 * Jackson-mapped wrapper that carries a tone-material creation body as the single declared "body"
 * property, omitting it from the JSON when null. Any other top-level keys met while reading are
 * stored in the extra-properties map and written back out beside body. Equals, hashCode and
 * toString compare and print all fields by reflection.
 */
package com.brivoro.drive.api.json.materials.tones.create.request;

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
 * トーン素材新規作成のリクエスト
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class TonesCreateRequest implements Requestable {

	/**
	 * body
	 * 
	 */
	@JsonProperty("body")
	public TonesCreateRequestBody body;
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * body
	 * 
	 */
	@JsonProperty("body")
	public TonesCreateRequestBody getBody() {
		return body;
	}

	/**
	 * body
	 * 
	 */
	@JsonProperty("body")
	public void setBody(TonesCreateRequestBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		// Returns the field's own map, so entries a caller adds through it are serialized as extra
		// top-level keys.
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated key replaces the earlier value, so the last one read wins.
		this.additionalProperties.put(name, value);
	}

}
