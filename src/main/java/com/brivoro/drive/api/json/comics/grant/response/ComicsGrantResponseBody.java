/*
 * Stands for the body of a grant response and declares no properties of its own. With an empty
 * property order and no fields but the ignored map, every key of the incoming JSON object goes
 * into additionalProperties. The any-getter writes those keys back, so the object round-trips
 * whatever it received.
 */
package com.brivoro.drive.api.json.comics.grant.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.grant.response.ContainersGrantBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * COMICS 権限付与のレスポンス構造
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class ComicsGrantResponseBody
    implements ContainersGrantBodyResponsible
{
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    // The reflective output shows only the map, since it is the only field.
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
