/*
 * Models the body of a comic item delete response, which declares no properties of its own. Every
 * JSON key is kept in additionalProperties and written back from it, so the payload survives a
 * read and a write unchanged.
 */
package com.brivoro.drive.api.json.comics.items.delete.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.delete.response.DeleteBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class ComicItemsDeleteResponseBody
    implements
        DeleteBodyResponsible {

    // An empty JSON object gives an empty map, which is written back as an empty object.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other) {
        // The map is the only state, so two bodies are equal exactly when their maps hold equal
        // entries.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(final String name,
                                      final Object value) {
        // A repeated key overwrites the earlier value.
        additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
