/*
 * Wraps the delete request payload under a single "body" key, in the same shape as the
 * createcompleted request wrapper. Extra top-level keys pass through additionalProperties via the
 * any-setter and any-getter, and equals, hashCode and toString work by reflection over body and
 * that map.
 */
package com.brivoro.drive.api.json.materials.items.delete.request;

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
 * /materials/items/delete リクエストボディのJSONモデル
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class ItemsDeleteRequest implements Requestable {

    // If body is left null, NON_NULL drops the key, so the request serializes as {} unless extra
    // keys were added.
    @JsonProperty("body")
    public ItemsDeleteRequestBody body;

    // Ignored so the map is not written as its own nested property; its entries are emitted as
    // top-level keys by the any-getter instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // The nested comparison calls ItemsDeleteRequestBody.equals, which compares only its
        // extra-key map, so two requests whose bodies and extra maps are both empty are equal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ItemsDeleteRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ItemsDeleteRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
