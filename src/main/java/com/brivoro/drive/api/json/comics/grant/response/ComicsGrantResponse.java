/*
 * Maps the JSON envelope returned for a comic permission grant: a body plus the code and message
 * strings that Responsible requires. Jackson writes body, then message, then code, and skips any
 * that are null. Keys with no matching property are collected in additionalProperties when reading
 * and flattened back into the output when writing. Nothing checks the fields, so code and message
 * hold whatever the JSON carried.
 */
package com.brivoro.drive.api.json.comics.grant.response;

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
 * COMICS 権限付与のレスポンス構造
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ComicsGrantResponse implements Responsible
{
    /**
     * BODY
     */
    @JsonProperty("body")
    public ComicsGrantResponseBody body;

    /**
     * コード
     */
    @JsonProperty("code")
    public String code;

    /**
     * メッセージ
     */
    @JsonProperty("message")
    public String message;

    // JsonIgnore keeps the map from being written under its own name.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public ComicsGrantResponseBody getBody()
    {
        return this.body;
    }

    @JsonProperty("body")
    public void setBody(final ComicsGrantResponseBody body)
    {
        this.body = body;
    }

    @JsonProperty("code")
    @Override
    public String getCode()
    {
        return this.code;
    }

    @JsonProperty("code")
    @Override
    public void setCode(final String code)
    {
        this.code = code;
    }

    @JsonProperty("message")
    @Override
    public String getMessage()
    {
        return this.message;
    }

    @JsonProperty("message")
    @Override
    public void setMessage(final String message)
    {
        this.message = message;
    }

    // Returns the live map, not a copy, so any entries a caller adds here are written out as well.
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

    // Compares all fields by reflection, the map included; hashCode uses the same set, so equal
    // objects hash alike.
    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
