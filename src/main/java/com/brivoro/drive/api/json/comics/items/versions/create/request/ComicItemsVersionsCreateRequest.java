/*
 * Wraps the payload of a comic item version creation under a single "body" key for Jackson.
 * getBody and setBody work on the same public field that callers can also touch directly. Any key
 * read from JSON that is not mapped is collected into the extra map and written back out after
 * "body".
 */
package com.brivoro.drive.api.json.comics.items.versions.create.request;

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
 * Request that creates a version of a comic item.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class ComicItemsVersionsCreateRequest implements Requestable {

    @JsonProperty("body")
    public ComicItemsVersionsCreateRequestBody body;
    // Marked ignored so the map is not written as a key of its own. Its entries reach the JSON
    // only through the any-getter, flattened beside "body".
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public ComicItemsVersionsCreateRequestBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(ComicItemsVersionsCreateRequestBody body) {
        this.body = body;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key overwrites the earlier value, since HashMap.put keeps one entry per name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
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
        // Compares every instance field by reflection, the extra map included, so objects that are
        // equal also share the same reflection hash.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
