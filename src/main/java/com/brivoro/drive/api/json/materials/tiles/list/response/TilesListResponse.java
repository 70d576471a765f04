/*
 * Holds the envelope of a tiles-list reply as Jackson maps it to and from JSON: a typed body, a
 * message string and a code string. Each value is a public field and is also reachable through an
 * annotated accessor, so Jackson reads and writes the same value either way. JSON keys other than
 * the three named ones are kept by the any-setter in a map, and the any-getter writes them back
 * out beside the named keys. equals, hashCode and toString work by reflection over every field,
 * that map included.
 */
package com.brivoro.drive.api.json.materials.tiles.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null fields are left out of the output, so an instance with only code set serializes as just the
 * code key plus any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TilesListResponse implements Responsible
{

    @JsonProperty("body")
    public TilesListResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Ignored as a property so the map is never written as a nested "additionalProperties" object;
    // the any-getter flattens its entries instead.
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
    public TilesListResponseBody getBody()
    {
        return this.body;
    }

    @JsonProperty("code")
    @Override
    public String getCode()
    {
        return this.code;
    }

    @JsonProperty("message")
    @Override
    public String getMessage()
    {
        return this.message;
    }

    @Override
    public int hashCode()
    {
        // The hash is built from current field values, so changing a field after the object is
        // used as a hash key or set member makes it unfindable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(final TilesListResponseBody body)
    {
        this.body = body;
    }

    @JsonProperty("code")
    @Override
    public void setCode(final String code)
    {
        this.code = code;
    }

    @JsonProperty("message")
    @Override
    public void setMessage(final String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
