/*
 * Wraps the list request's filter body under a "body" key for Jackson. Any other top-level keys go
 * into a map, which the any-setter fills on read and the any-getter writes back flat. A null body
 * is dropped from the output. Equality, hashing and toString reflect over the body and the map.
 */
package com.brivoro.drive.api.json.materials.items.list.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class ItemsListRequest implements Requestable {

    // The body class compares field by field, so reflective equality here compares filter contents
    // rather than object identity.
    @JsonProperty("body")
    public ItemsListRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemsListRequest() {
    }


    /**
     * @return The body
     */
    @JsonProperty("body")
    public ItemsListRequestBody getBody() {
        return body;
    }

    /**
     * @param body The body
     */
    @JsonProperty("body")
    public void setBody(ItemsListRequestBody body) {
        this.body = body;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Any key other than body lands here; a later duplicate key overwrites the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public boolean equals(Object object) {
        return EqualsBuilder.reflectionEquals(this, object);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
