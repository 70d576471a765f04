/*
 * Holds the body of a grant reply; it declares no named properties, so every key Jackson reads
 * lands in the extra-property map and is written back from it unchanged.
 */
package com.brivoro.drive.api.json.draftcomics.items.grant.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.grant.response.GrantBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class DraftcomicItemsGrantResponseBody implements GrantBodyResponsible {

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object another) {
        // With no other instance field, equality, hashing and the string form all depend only on
        // additionalProperties, so two bodies holding the same key-value pairs are equal.
        return EqualsBuilder.reflectionEquals(this, another);
    }

	@Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

	@Override
    public int hashCode() {
        // Adding or replacing an entry changes this hash, so a body kept in a hashed collection
        // should not be altered afterwards.
        return HashCodeBuilder.reflectionHashCode(this);
    }

	@Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
