/*
 * Represents the body of the delete-all-preferences request, which has no named properties. Every
 * key Jackson finds goes into additionalProperties through the any-setter, and the any-getter
 * writes them back as top-level keys. Equality and hashing depend on that map alone.
 */
package com.brivoro.drive.api.json.preferences.all.delete.request;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({

})
public class PrefAllDeleteRequestBody
{

    @com.fasterxml.jackson.annotation.JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if ((other instanceof PrefAllDeleteRequestBody) == false)
        {
            return false;
        }
        PrefAllDeleteRequestBody rhs = ((PrefAllDeleteRequestBody) other);
        // Two bodies compare equal when Map.equals finds the same entries in both maps.
        return new EqualsBuilder().append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @com.fasterxml.jackson.annotation.JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @Override
    public int hashCode()
    {
        // Seeded with 17 and factor 37. An empty map hashes to 0, so an empty body gives 17*37 =
        // 629.
        return new HashCodeBuilder().append(additionalProperties).toHashCode();
    }

    @com.fasterxml.jackson.annotation.JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
