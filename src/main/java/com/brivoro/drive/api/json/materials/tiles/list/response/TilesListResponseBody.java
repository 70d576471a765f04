/*
 * Carries the body of a tiles-list reply: a total count, the page of Tile items and related team
 * entries, bound to JSON by Jackson through the annotated accessors. totalItems is a Long, so a
 * missing count stays null rather than zero, and null values are omitted on output. Unknown keys
 * are kept in a map and written back out flat, so a round trip keeps fields this class does not
 * model. equals, hashCode and toString come from reflection over all fields.
 */
package com.brivoro.drive.api.json.materials.tiles.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.response.MaterialsListBodyResponsible;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Tile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "totalItems",
    "items",
    "relatedTeams"
})
public class TilesListResponseBody implements MaterialsListBodyResponsible<Tile>
{

    @JsonProperty("totalItems")
    public Long totalItems;
    // Starts as an empty list, so a reply without "items" gives an empty list rather than null,
    // and it still serializes as [] because NON_NULL drops only nulls.
    @JsonProperty("items")
    public List<Tile> items = new ArrayList<Tile>();
    // Has the same empty default as items, but an explicit JSON null here goes through the setter
    // and replaces the list with null.
    @JsonProperty("relatedTeams")
    public List<RelatedTeamHiddenMember> relatedTeams = new ArrayList<RelatedTeamHiddenMember>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonProperty("items")
    @Override
    public List<Tile> getItems()
    {
        return this.items;
    }

    @JsonProperty("relatedTeams")
    @Override
    public List<RelatedTeamHiddenMember> getRelatedTeams()
    {
        return this.relatedTeams;
    }

    @JsonProperty("totalItems")
    @Override
    public Long getTotalItems()
    {
        return this.totalItems;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("items")
    @Override
    public void setItems(final List<Tile> items)
    {
        // Stores the caller's list itself, so later changes to that list show through this body
        // and change its equals and hashCode results.
        this.items = items;
    }

    @JsonProperty("relatedTeams")
    @Override
    public void setRelatedTeams(final List<RelatedTeamHiddenMember> relatedTeams)
    {
        this.relatedTeams = relatedTeams;
    }

    @JsonProperty("totalItems")
    @Override
    public void setTotalItems(final Long totalItems)
    {
        this.totalItems = totalItems;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
