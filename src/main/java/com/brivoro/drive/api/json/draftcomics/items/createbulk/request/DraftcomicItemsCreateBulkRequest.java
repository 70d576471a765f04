/*
 * Wraps the bulk draft comic creation payload under a single top-level "body" key; the
 * DraftcomicItemsCreateBulkRequestBody inside holds the shared settings and the item list. Extra
 * top-level keys go to additionalProperties through the any-setter and are written back by the
 * any-getter. Equality, hashing and toString are reflective and cover both fields.
 */
package com.brivoro.drive.api.json.draftcomics.items.createbulk.request;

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
 * DraftcomicItemsCreateBulkRequest
 * <p>
 * ファイルになる前のコミックをアイテムとして作成します
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    ("body")
})
public class DraftcomicItemsCreateBulkRequest implements Requestable {

    // If this stays null, NON_NULL drops the body key and the request serializes as {}.
    @JsonProperty("body")
    public DraftcomicItemsCreateBulkRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public DraftcomicItemsCreateBulkRequestBody getBody() {
        return body;
    }

    @Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(DraftcomicItemsCreateBulkRequestBody body) {
        this.body = body;
    }

    @Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
