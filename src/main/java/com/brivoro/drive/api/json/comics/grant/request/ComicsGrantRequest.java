/*
 * Wraps a request to grant a permission on a comic in a JSON object with a single body key, for
 * Jackson to write or read. Unknown keys go into additionalProperties on reading and are written
 * back beside body. A null body is left out, so an empty instance writes as {}.
 */
package com.brivoro.drive.api.json.comics.grant.request;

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
 * COMICS 権限付与のパラメータ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class ComicsGrantRequest implements Requestable
{
    @JsonProperty("body")
    public ComicsGrantRequestBody body;

    // Hidden as a property; its entries are written as top-level keys by the any-getter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public ComicsGrantRequestBody getBody()
    {
        return this.body;
    }

    @JsonProperty("body")
    public void setBody(final ComicsGrantRequestBody body)
    {
        this.body = body;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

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

    // Reflection compares both body and additionalProperties, so two requests are equal only if
    // both match, and hashCode draws on the same fields.
    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
