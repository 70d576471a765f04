/*
 * Models a permission-removal response body that declares no properties of its own. Every key
 * Jackson reads from the body therefore lands in the side map and is written back out from it. The
 * order list is empty and the map is a HashMap, so the key order on output is not fixed.
 */
package com.brivoro.drive.api.json.comics.items.revoke.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.revoke.response.RevokeBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class ComicItemsRevokeResponseBody implements RevokeBodyResponsible {

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // With the map as the only field, two bodies of this class are equal exactly when their
    // extra-key maps are equal.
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
