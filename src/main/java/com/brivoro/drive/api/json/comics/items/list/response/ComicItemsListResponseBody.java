/*
 * Holds one listing of comic items together with the teams and users those items refer to. It
 * implements the generic container-listing interface with ComicItem as the element type, so it can
 * be handled through that interface. Each field, including the extra-key map that the interface
 * also declares, is reached through an overriding getter and setter.
 */
package com.brivoro.drive.api.json.comics.items.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.list.response.ContainerItemsListBodyResponsible;
import com.brivoro.drive.api.json.resources.ComicItem;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A comic's items (its pages and cover parts) in their order, with the teams and users they name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "totalItems",
    "items",
    "relatedTeams",
    "relatedUsers"
})
public class ComicItemsListResponseBody implements ContainerItemsListBodyResponsible<ComicItem> {

    // Set independently of items; nothing here keeps it equal to items.size(). It stays null, and
    // is therefore omitted, unless the reply or a caller sets it.
    @JsonProperty("totalItems")
    public Long totalItems;
    // The three lists start empty rather than null, so an object built in code writes them as []
    // and callers can iterate without a null check. This holds until a setter or an incoming JSON
    // null stores null instead.
    @JsonProperty("items")
    public List<ComicItem> items = new ArrayList<ComicItem>();
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> relatedTeams = new ArrayList<RelatedTeam>();
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonProperty("items")
    public List<ComicItem> getItems() {
        // Returns the live list, so adding to it changes this body directly.
        return items;
    }

    @Override
    @JsonProperty("items")
    public void setItems(List<ComicItem> items) {
        this.items = items;
    }

    @Override
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> getRelatedTeams() {
        return relatedTeams;
    }

    @Override
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeam> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    @Override
    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    @Override
    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @Override
    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map that the any-setter fills, so its entries are written at the same
        // level as totalItems and the lists.
        return additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }
}
