/*
 * Wraps the single draft comic creation payload under one top-level "body" key, so Jackson writes
 * it as {"body": {...}} with a DraftcomicItemsCreateRequestBody inside. Any other top-level keys
 * read from JSON are kept in additionalProperties and written back beside body. Equality, hashing
 * and toString are reflective, so they cover body and the extra-property map together.
 */
package com.brivoro.drive.api.json.draftcomics.items.create.request;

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
 * ファイルになる前のコミックをアイテムとして作成します
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    ("body")
})
public class DraftcomicItemsCreateRequest implements Requestable {

    @JsonProperty("body")
    public DraftcomicItemsCreateRequestBody body;
    // Left out as a named property; the any-getter flattens its entries into the JSON object and
    // the any-setter fills it while reading.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller's changes alter what Jackson
        // writes.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public DraftcomicItemsCreateRequestBody getBody() {
        return body;
    }

    @Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value, because this is a plain HashMap put.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(DraftcomicItemsCreateRequestBody body) {
        this.body = body;
    }

    @Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
