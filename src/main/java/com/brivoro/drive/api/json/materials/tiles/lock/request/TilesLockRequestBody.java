/*
 * Models a lock request body that declares no properties of its own, so its JSON content is
 * exactly what the extra-properties map holds. Reading collects every key into the map through the
 * any-setter, and writing flattens the map back out, so a new instance serializes as {}. equals,
 * hashCode and toString are reflection-based and therefore depend only on the map.
 */
package com.brivoro.drive.api.json.materials.tiles.lock.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.lock.request.MaterialsLockBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The empty order list fixes nothing, so output keys follow the map's iteration order, which
 * HashMap does not tie to insertion order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class TilesLockRequestBody implements MaterialsLockBodyRequestable
{

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
