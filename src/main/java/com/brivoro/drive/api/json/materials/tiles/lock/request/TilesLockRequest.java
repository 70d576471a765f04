/*
 * Wraps the body of a tile lock request so Jackson writes it under a single "body" key. When body
 * is null, NON_NULL drops that key and only entries from the extra-properties map are written,
 * which gives {} for a fresh instance. Unknown keys met while reading are kept in that map and
 * written back beside "body". equals, hashCode and toString are derived by reflection over the
 * body and the map.
 */
package com.brivoro.drive.api.json.materials.tiles.lock.request;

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
public class TilesLockRequest implements Requestable
{

    @JsonProperty("body")
    public TilesLockRequestBody body;
    // Excluded as a property so its entries appear at the top level through the any-getter rather
    // than nested under their own key.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public TilesLockRequestBody getBody()
    {
        return this.body;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(final TilesLockRequestBody body)
    {
        this.body = body;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
