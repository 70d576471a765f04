/*
 * Wraps the delete-all-preferences request: one body object plus any extra top-level keys. Jackson
 * reads body through setBody and stores every other key with setAdditionalProperty. Writing
 * reverses this, emitting body when it is not null and then the map entries. Equality and hashing
 * name body and the map explicitly, while toString uses reflection.
 */
package com.brivoro.drive.api.json.preferences.all.delete.request;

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
public class PrefAllDeleteRequest implements Requestable
{

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public PrefAllDeleteRequestBody body;
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // Rejects both null and other types, since instanceof is false for null.
        if ((other instanceof PrefAllDeleteRequest) == false)
        {
            return false;
        }
        PrefAllDeleteRequest rhs = ((PrefAllDeleteRequest) other);
        // EqualsBuilder treats two null bodies as equal and one null as unequal; otherwise it
        // calls body.equals.
        return new EqualsBuilder().append(body, rhs.body)
                .append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @com.fasterxml.jackson.annotation.JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public PrefAllDeleteRequestBody getBody()
    {
        return body;
    }

    @Override
    public int hashCode()
    {
        // Starts at 17 and multiplies by 37 before adding each part's hash, and a null adds 0. An
        // instance with no body and an empty map therefore hashes to (17*37)*37 = 23273.
        return new HashCodeBuilder().append(body).append(additionalProperties)
                .toHashCode();
    }

    @com.fasterxml.jackson.annotation.JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public void setBody(PrefAllDeleteRequestBody body)
    {
        this.body = body;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
