/*
 * Jackson-mapped envelope for the tone-material creation reply. It holds a body plus message and
 * code strings, written in body, message, code order with nulls omitted. The message and code
 * accessors are marked as overriding declarations from Responsible, so both can be read through
 * that interface. Unknown keys round-trip through the extras map, and equality, hash and text form
 * are reflective over all fields.
 */
package com.brivoro.drive.api.json.materials.tones.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 素材「トーン素材」の新規作成のレスポンス
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body", "message", "code" })
public class TonesCreateResponse implements Responsible {

	/**
	 * body
	 * 
	 */
	@JsonProperty("body")
	public TonesCreateResponseBody body;
	/**
	 * message
	 * 
	 */
	@JsonProperty("message")
	public String message;
	/**
	 * code
	 * 
	 */
	@JsonProperty("code")
	public String code;
	// Ignored as a normal property so Jackson does not nest it; the any-setter and any-getter
	// below instead read and write its entries as top-level keys next to body, message and code.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * body
	 * 
	 */
	@JsonProperty("body")
	public TonesCreateResponseBody getBody() {
		return body;
	}

	/**
	 * body
	 * 
	 */
	@JsonProperty("body")
	public void setBody(TonesCreateResponseBody body) {
		this.body = body;
	}

	/**
	 * message
	 * 
	 */
	@Override
	@JsonProperty("message")
	public String getMessage() {
		return message;
	}

	/**
	 * message
	 * 
	 */
	@Override
	@JsonProperty("message")
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * code
	 * 
	 */
	@Override
	@JsonProperty("code")
	public String getCode() {
		return code;
	}

	/**
	 * code
	 * 
	 */
	@Override
	@JsonProperty("code")
	public void setCode(String code) {
		this.code = code;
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
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated unknown key overwrites the value stored before it.
		this.additionalProperties.put(name, value);
	}

}
