/*
 * Serializes a single list of ids under "ordered", keeping the list order exactly as given. Extra
 * keys are written beside it, and unknown keys are read back into the map.
 */
package com.brivoro.drive.api.json.comics.items.reorder.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The item ids of a comic in their new order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordered"
})
public class ComicItemsReorderRequestBody {

    // Starts as an empty list, which is not null and so is still written, as "ordered":[]. For
    // example, ids [12, 7, 30] go out as "ordered":[12,7,30] in that exact sequence.
    @JsonProperty("ordered")
    public List<Long> ordered = new ArrayList<Long>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ordered")
    public List<Long> getOrdered() {
        return ordered;
    }

    @JsonProperty("ordered")
    public void setOrdered(List<Long> ordered) {
        // Stores the caller's list itself, with no check for duplicates, null entries or id
        // validity. Passing null drops the key from the output.
        this.ordered = ordered;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
