/*
 * Top-level envelope of the detail response as bound by Jackson: a typed body plus a string code
 * and message, with any unrecognised top-level keys collected in a side map. Reading fills the
 * fields through the annotated setters and setAdditionalProperty. Writing emits body, message and
 * code in that order, skips nulls, and adds the map's entries as sibling keys. equals, hashCode
 * and toString go through reflection, so two responses that differ only in an extra key are
 * unequal.
 */
package com.brivoro.drive.api.json.draftcomics.items.detail.response;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body", "message", "code" })
public class DraftcomicItemsDetailResponse implements Responsible {
	@JsonProperty("body")
	public DraftcomicItemsDetailResponseBody body;
	@JsonProperty("code")
	public String code;
	@JsonProperty("message")
	public String message;
	// Excluded from binding itself so that its entries are written flat beside body, message and
	// code.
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
	public DraftcomicItemsDetailResponseBody getBody() {
		return body;
	}

	@Override
	@JsonProperty("code")
	public String getCode() {
		return code;
	}

	@Override
	@JsonProperty("message")
	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@JsonAnySetter
	public void setAdditionalProperty(final String name, final Object value) {
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("body")
	public void setBody(final DraftcomicItemsDetailResponseBody body) {
		this.body = body;
	}

	@Override
	@JsonProperty("code")
	public void setCode(final String code) {
		this.code = code;
	}

	@Override
	@JsonProperty("message")
	public void setMessage(final String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
