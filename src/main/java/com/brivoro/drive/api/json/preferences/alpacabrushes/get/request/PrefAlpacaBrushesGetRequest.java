/*
 * Wraps the request for fetching alpaca brush preferences: one body object plus any other
 * top-level keys. Jackson places those keys in additionalProperties through the any-setter and
 * writes them back through the any-getter, after body. equals, hashCode and toString all rely on
 * reflection over the fields.
 */
package com.brivoro.drive.api.json.preferences.alpacabrushes.get.request;

import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({
        "body"
})
public class PrefAlpacaBrushesGetRequest implements Requestable
{

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public PrefAlpacaBrushesGetRequestBody body;
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o)
    {
        // Reflection compares body and the extra-key map, along with any other non-static,
        // non-transient field, so a field added later joins the comparison without changes to this
        // method.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @com.fasterxml.jackson.annotation.JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public PrefAlpacaBrushesGetRequestBody getBody()
    {
        return body;
    }

    @Override
    public int hashCode()
    {
        // Reflective hashing reads the same fields as equals, which keeps the two consistent.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @com.fasterxml.jackson.annotation.JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public void setBody(PrefAlpacaBrushesGetRequestBody body)
    {
        this.body = body;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
