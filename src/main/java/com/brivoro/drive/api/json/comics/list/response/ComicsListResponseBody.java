/*
 * Holds one page of a comics listing: the total item count, the Comic items on this page, and
 * lists of RelatedTeam and RelatedUser entries. Its accessors override
 * ContainersListBodyResponsible with Comic as the item type, so code written against that
 * interface can read the page. Jackson fills the fields through the setters and sends unknown keys
 * to the extras map.
 */
package com.brivoro.drive.api.json.comics.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.list.response.ContainersListBodyResponsible;
import com.brivoro.drive.api.json.resources.Comic;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Output order is totalItems, items, relatedTeams, relatedUsers. NON_NULL drops null values but
 * not empty lists, so an instance never given items still writes "items":[].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "totalItems",
        "items",
        "relatedTeams",
        "relatedUsers"
})
public class ComicsListResponseBody implements ContainersListBodyResponsible<Comic> {

    // Boxed so it can be absent: when the response omits it, the value stays null and is not
    // written back out. It is a separate number from items.size(), and nothing here ties the two
    // together.
    @JsonProperty("totalItems")
    public Long totalItems;
    // Starts as an empty ArrayList, so getItems on a freshly built body returns an empty list
    // rather than null. A setItems(null) call replaces it, after which getItems returns null.
    @JsonProperty("items")
    public List<Comic> items = new ArrayList<Comic>();
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> relatedTeams = new ArrayList<RelatedTeam>();
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ComicsListResponseBody() {
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Returns the stored list itself, so adding to or removing from the result changes this body.
    @Override
    @JsonProperty("items")
    public List<Comic> getItems() {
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

    /**
     * 
     * @param items
     *     The items
     */
    @Override
    @JsonProperty("items")
    public void setItems(List<Comic> items) {
        this.items = items;
    }

    /**
     * 
     * @param relatedTeams
     *     The relatedTeams
     */
    @Override
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeam> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    /**
     * 
     * @param relatedUsers
     *     The relatedUsers
     */
    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    /**
     * 
     * @param totalItems
     *     The totalItems
     */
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
