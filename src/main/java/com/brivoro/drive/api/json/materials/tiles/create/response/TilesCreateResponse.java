/*
 * Models the reply to a tile-creation call: a body holding the created tile's data, plus a code
 * string and a message string, which Jackson reads from and writes to JSON. Properties the class
 * does not declare are collected in additionalProperties on read and written back out flat.
 * Equality, hashing and toString all work by reflection over the declared fields.
 */
package com.brivoro.drive.api.json.materials.tiles.create.response;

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
 * Output order is body, message, code, whatever the field declaration order. Any null property is
 * left out, so a reply without a body serializes with only its code and message.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "body", "message", "code" })
public class TilesCreateResponse implements Responsible
{
    @JsonProperty("body")
    public TilesCreateResponseBody body;
    @JsonProperty("code")
    public String code;
    @JsonProperty("message")
    public String message;
    // Holds unmapped reply properties. @JsonIgnore keeps the map itself from appearing as a nested
    // object.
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
    public TilesCreateResponseBody getBody()
    {
        return body;
    }

    @Override
    @JsonProperty("code")
    public String getCode()
    {
        return code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage()
    {
        return message;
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
    public void setBody(TilesCreateResponseBody body)
    {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code)
    {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
