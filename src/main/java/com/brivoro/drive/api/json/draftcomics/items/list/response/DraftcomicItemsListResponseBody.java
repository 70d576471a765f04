/*
 * Represents one page of a draft-comic items listing: a total count, the page's DraftcomicItem
 * entries, and related team and user records. Jackson writes these in the order totalItems, items,
 * relatedTeams, relatedUsers, followed by any extra keys. The getters and setters implement
 * ContainerItemsListBodyResponsible for DraftcomicItem, so list-handling code written against that
 * interface can read this body.
 */
package com.brivoro.drive.api.json.draftcomics.items.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.list.response.ContainerItemsListBodyResponsible;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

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
    "relatedTeams",
    "relatedUsers"
})
public class DraftcomicItemsListResponseBody implements ContainerItemsListBodyResponsible<DraftcomicItem> {

    // Kept apart from items, and nothing here checks it against items.size(), so a page holding 20
    // items can report 57.
    @JsonProperty("totalItems")
    public Long totalItems;
    // Starts as an empty list, so an unset body serialises "items":[] rather than omitting it,
    // because NON_NULL drops only nulls. A JSON null passed through setItems replaces it with
    // null, and the key is then left out.
    @JsonProperty("items")
    public List<DraftcomicItem> items = new ArrayList<DraftcomicItem>();
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> relatedTeams = new ArrayList<RelatedTeam>();
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object another) {
        return EqualsBuilder.reflectionEquals(this, another);
    }

	@Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

	@Override
    @JsonProperty("items")
    public List<DraftcomicItem> getItems() {
        return items;
    }

	@Override
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> getRelatedTeams() {
        return relatedTeams;
    }

	@Override
    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

	@Override
    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @Override
	public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

	@Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

	@Override
    @JsonProperty("items")
    public void setItems(List<DraftcomicItem> items) {
        // Stores the given list itself rather than a copy, so later changes by the caller show up
        // here.
        this.items = items;
    }

	@Override
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeam> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

	@Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

	@Override
    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    @Override
	public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
