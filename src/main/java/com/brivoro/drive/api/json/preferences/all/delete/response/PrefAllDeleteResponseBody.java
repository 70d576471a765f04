/*
 * Represents the body of the delete-all-preferences reply, which declares no named properties.
 * Jackson collects every key it meets into additionalProperties through the any-setter and writes
 * them back as top-level keys through the any-getter, so the body holds exactly the keys the JSON
 * held.
 */
package com.brivoro.drive.api.json.preferences.all.delete.response;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({

})
public class PrefAllDeleteResponseBody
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
        if ((other instanceof PrefAllDeleteResponseBody) == false)
        {
            return false;
        }
        PrefAllDeleteResponseBody rhs = ((PrefAllDeleteResponseBody) other);
        return new EqualsBuilder().append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @com.fasterxml.jackson.annotation.JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        // Returns the live map, so changes made through it alter this object's equality and hash.
        return this.additionalProperties;
    }

    @Override
    public int hashCode()
    {
        // An empty body hashes to 17*37 = 629, since an empty map's hash is 0.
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
