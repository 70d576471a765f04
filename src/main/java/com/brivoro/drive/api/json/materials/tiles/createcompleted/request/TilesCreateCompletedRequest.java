/*
 * Wraps the body of a tile create-completed request under a single "body" JSON property for
 * Jackson. Extra top-level properties are kept through additionalProperties on both read and
 * write. equals, hashCode and toString reflect over all fields, so the map's contents count toward
 * equality.
 */
package com.brivoro.drive.api.json.materials.tiles.createcompleted.request;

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
 * A null body is omitted, so a request with no body set serializes as {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body" })
public class TilesCreateCompletedRequest implements Requestable
{
    @JsonProperty("body")
    public TilesCreateCompletedRequestBody body;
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
    public TilesCreateCompletedRequestBody getBody()
    {
        return body;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson calls this once for each unknown JSON property while reading. If a name appears
    // twice, only its last value is kept.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(TilesCreateCompletedRequestBody body)
    {
        this.body = body;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
