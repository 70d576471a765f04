/*
 * Maps the body of the team list reply: the items array becomes a list of RelatedTeam read by
 * Jackson, any other key goes to the extra map, and reflection-based equals, hashCode and toString
 * cover both.
 */
package com.brivoro.drive.api.json.teams.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.RelatedTeam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The teams of the requester.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "items"
})
public class TeamsListResponseBody {

    // Starts empty, so a body without an items key gives an empty list; a JSON null replaces it
    // with null, which is then left out when written.
    @JsonProperty("items")
    public List<RelatedTeam> items = new ArrayList<RelatedTeam>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("items")
    public List<RelatedTeam> getItems() {
        return items;
    }

    // Keeps the caller's list itself, so changes made to it afterwards change this body too.
    @JsonProperty("items")
    public void setItems(List<RelatedTeam> items) {
        this.items = items;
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
