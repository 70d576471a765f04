/*
 * Holds the envelope of a tile lock reply as Jackson maps it: a typed body plus message and code
 * strings, each reachable both as a public field and through an annotated accessor. The body type
 * extends the tile detail body, so a lock reply decodes into the same tile fields that body
 * declares. Keys other than body, message and code are caught by the any-setter and written back
 * by the any-getter, so they survive a round trip. equals, hashCode and toString walk all fields
 * by reflection, the extra map included.
 */
package com.brivoro.drive.api.json.materials.tiles.lock.response;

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
 * With NON_NULL, a reply whose body is null is written with no "body" key at all, not as "body":
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TilesLockResponse implements Responsible
{

    @JsonProperty("body")
    public TilesLockResponseBody body;
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    // Marked ignored so the raw map is not serialized under its own key; the any-getter flattens
    // its entries instead.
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
    public TilesLockResponseBody getBody()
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
        // The hash follows current field values, so changing a field of an instance stored as a
        // hash key or set member loses it there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(final TilesLockResponseBody body)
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
