/*
 * Wraps a tile unlock request body under a single "body" key for Jackson. Deserialization fills
 * body through setBody and routes every other top-level key to setAdditionalProperty.
 * Serialization writes body first, then writes the stored extras as sibling keys.
 */
package com.brivoro.drive.api.json.materials.tiles.unlock.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TilesUnlockRequest
    implements Requestable
{

    @JsonProperty("body")
    public TilesUnlockRequestBody body;
    // Ignored as a property so the map is not written under its own name; the any-getter flattens
    // its entries into the JSON object instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection compares body and the extras map, so two requests with equal bodies but different
    // extras are unequal; hashCode is built from the same fields.
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("body")
    public TilesUnlockRequestBody getBody() {
        return body;
    }

    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(TilesUnlockRequestBody body) {
        this.body = body;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
