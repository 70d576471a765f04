/*
 * Models the body of an unlock request, which declares no properties. Jackson therefore writes it
 * as an empty object unless extra keys have been added through setAdditionalProperty. On reading,
 * every key in the body goes into the side map, and the empty order list leaves the output key
 * order to the HashMap.
 */
package com.brivoro.drive.api.json.comics.items.unlock.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.unlock.request.UnlockBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class ComicItemsUnlockRequestBody implements UnlockBodyRequestable {

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Depends only on the extras map here, so two bodies with no extra keys compare equal.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter()
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter()
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
