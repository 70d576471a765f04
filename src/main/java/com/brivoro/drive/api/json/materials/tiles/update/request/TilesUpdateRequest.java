/*
 * Wraps a tile update request body under a single "body" key for Jackson. Deserialization fills
 * body through setBody and routes any other top-level key to setAdditionalProperty. Serialization
 * writes body first, then the stored extras as sibling keys.
 */
package com.brivoro.drive.api.json.materials.tiles.update.request;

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

/**
 * NON_NULL leaves body out when it was never set, so such a request writes only its extras.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TilesUpdateRequest
    implements Requestable
{

    @JsonProperty("body")
    public TilesUpdateRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("body")
    public TilesUpdateRequestBody getBody() {
        return body;
    }

    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Called once per unrecognised key; a duplicate key replaces the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(TilesUpdateRequestBody body) {
        this.body = body;
    }

    // Reflection output shows the class name, body and the extras map; the body part comes from
    // the body's own toString.
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
