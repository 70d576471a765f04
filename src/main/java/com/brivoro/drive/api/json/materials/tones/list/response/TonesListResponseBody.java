/*
 * Carries the payload of a tone list reply: a total count, the page of Tone items and the related
 * teams, exposed through the list-body interface typed to Tone. Jackson fills the count and both
 * lists through their setters. Any unrecognised key is parked in additionalProperties, which the
 * any-getter writes back flat beside the named fields.
 */
package com.brivoro.drive.api.json.materials.tones.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.response.MaterialsListBodyResponsible;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Tone;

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
public class TonesListResponseBody implements MaterialsListBodyResponsible<Tone> {

    // Boxed Long, so an absent count stays null and is dropped on output rather than written as 0;
    // nothing here derives it from the size of items.
    @JsonProperty("totalItems")
    public Long totalItems;
    // Starts as an empty list, so callers can iterate without a null check when the JSON omits the
    // key. An explicit JSON null, or a null passed to setItems, still replaces it, and NON_NULL
    // then leaves the key out of the output.
    @JsonProperty("items")
    public List<Tone> items = new ArrayList<Tone>();
    // Also defaults to an empty list, with the same null behaviour as items when the setter
    // receives null.
    @JsonProperty("relatedTeams")
    public List<RelatedTeamHiddenMember> relatedTeams = new ArrayList<RelatedTeamHiddenMember>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public TonesListResponseBody() {
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("items")
    public List<Tone> getItems() {
        return items;
    }

    @JsonProperty("relatedTeams")
    public List<RelatedTeamHiddenMember> getRelatedTeams() {
        return relatedTeams;
    }

    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later key with the same name overwrites the earlier value, since the map keeps one
        // value per key.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("items")
    public void setItems(List<Tone> items) {
        this.items = items;
    }

    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeamHiddenMember> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
