/*
 * Models the JSON reply to a tones update: a body, a code and a message, plus any keys the class
 * does not name. Jackson fills the named fields through the annotated setters and sends every
 * other key to setAdditionalProperty. On output it writes the named values in the listed order,
 * then the map entries as sibling keys. Equality, hashing and printing all use reflection over the
 * fields.
 */
package com.brivoro.drive.api.json.materials.tones.update.response;

import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A null body, code or message is left out of the output rather than written as null, and message
 * is written before code whatever order the fields are declared in.
 */
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({
        "body",
        "message",
        "code"
})
public class TonesUpdateResponse implements Responsible
{

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public TonesUpdateResponseBody body;
    @com.fasterxml.jackson.annotation.JsonProperty("code")
    public String code;
    @com.fasterxml.jackson.annotation.JsonProperty("message")
    public String message;
    // Ignored as a property so the map is never written as a nested key; its entries reach the
    // JSON only through the any-getter.
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o)
    {
        // Reflection compares every non-static, non-transient field, the extra-key map included,
        // so two replies with equal codes but different unknown keys are unequal.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @com.fasterxml.jackson.annotation.JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public TonesUpdateResponseBody getBody()
    {
        return body;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("code")
    public String getCode()
    {
        return code;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("message")
    public String getMessage()
    {
        return message;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @com.fasterxml.jackson.annotation.JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        // A repeated key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public void setBody(TonesUpdateResponseBody body)
    {
        this.body = body;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("code")
    public void setCode(String code)
    {
        this.code = code;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("message")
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
