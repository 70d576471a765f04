/*
 * Models the reply to a delete-all-preferences call: a body, a code string and a message string,
 * plus any keys the class does not name. Jackson reads the three named keys through the annotated
 * setters and routes the rest to setAdditionalProperty. Writing emits body, code and message in
 * that order, skipping nulls, then the map entries. equals and hashCode list the same four fields,
 * so the two stay consistent.
 */
package com.brivoro.drive.api.json.preferences.all.delete.response;

import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({
        "body",
        "code",
        "message"
})
public class PrefAllDeleteResponse implements Responsible
{

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public PrefAllDeleteResponseBody body;
    @com.fasterxml.jackson.annotation.JsonProperty("code")
    public String code;
    @com.fasterxml.jackson.annotation.JsonProperty("message")
    public String message;
    // Holds the keys the class does not name; it is ignored as a property so it is never written
    // as a nested object.
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // A null argument or a different type fails here, because instanceof yields false for
        // null.
        if ((other instanceof PrefAllDeleteResponse) == false)
        {
            return false;
        }
        PrefAllDeleteResponse rhs = ((PrefAllDeleteResponse) other);
        // Fields are compared in this order, and EqualsBuilder skips the remaining comparisons
        // once one differs; a null matches only another null.
        return new EqualsBuilder().append(body, rhs.body).append(code, rhs.code)
                .append(message, rhs.message).append(additionalProperties, rhs.additionalProperties)
                .isEquals();
    }

    @com.fasterxml.jackson.annotation.JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public PrefAllDeleteResponseBody getBody()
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
        // Each append multiplies the running total by 37 and adds the part's hash, so the result
        // depends on field order. All-null fields with an empty map give 17 times 37 to the fourth
        // power, 31860737.
        return new HashCodeBuilder().append(body).append(code).append(message)
                .append(additionalProperties).toHashCode();
    }

    @com.fasterxml.jackson.annotation.JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        // Keeps the latest value when a key repeats.
        this.additionalProperties.put(name, value);
    }

    @com.fasterxml.jackson.annotation.JsonProperty("body")
    public void setBody(PrefAllDeleteResponseBody body)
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
