/*
 * Wraps a tile-creation request body in a single "body" property, so Jackson reads and writes JSON
 * shaped like {"body": {...}}. Top-level JSON properties the class does not declare are kept in a
 * side map and written back out beside "body". Equality, hashing and printing all work by
 * reflection over the fields.
 */
package com.brivoro.drive.api.json.materials.tiles.create.request;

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
 * Null properties are left out on output, so a request with no body set serializes as {} rather
 * than {"body":null}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class TilesCreateRequest implements Requestable
{
    @JsonProperty("body")
    public TilesCreateRequestBody body;
    // Marked ignored so the map is not written as a nested "additionalProperties" object. Its
    // entries are emitted flat through the any-getter instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TilesCreateRequestBody getBody()
    {
        return body;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(TilesCreateRequestBody body)
    {
        this.body = body;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
