/*
 * Models the unlock request body, which declares no fixed properties: every key Jackson reads
 * lands in additionalProperties through setAdditionalProperty, and getAdditionalProperties writes
 * those keys back out. With an empty map the body serializes as {}.
 */
package com.brivoro.drive.api.json.materials.tiles.unlock.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.unlock.request.MaterialsUnlockBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The order list is empty because no properties are declared, so output order of the extras
 * follows HashMap iteration, not the order the keys were read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class TilesUnlockRequestBody implements MaterialsUnlockBodyRequestable
{


    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value, so only the last one read is kept.
        additionalProperties.put(name, value);
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
