/*
 * Jackson-mapped payload of the artwork list reply: a totalItems count plus three lists of artwork
 * items, related teams and related users, with unknown keys collected in additionalProperties. The
 * lists start empty rather than null. A reply lacking one of them still yields an empty list after
 * reading, and is written as an empty JSON array, while a null totalItems is left out. Equality
 * and hashing are built by hand over one fixed set of five fields instead of by reflection.
 */
package com.brivoro.drive.api.json.artworks.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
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
@JsonPropertyOrder({"totalItems", "items", "relatedTeams", "relatedUsers"})
public class ArtworksListResponseBody {

    // Boxed, so an absent count stays null and is omitted on output. Nothing here ties it to
    // items.size(), so the two can differ.
    @JsonProperty("totalItems")
    public Long totalItems;
    @JsonProperty("items")
    public List<ArtworkWithAdditionalMetaInfo> items = new ArrayList<ArtworkWithAdditionalMetaInfo>();
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> relatedTeams = new ArrayList<RelatedTeam>();
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; the instanceof test below also returns false for null.
        if (other == this) {
            return true;
        }
        if ((other instanceof ArtworksListResponseBody) == false) {
            return false;
        }
        ArtworksListResponseBody rhs = ((ArtworksListResponseBody) other);
        // Lists compare element by element in order, so the same items in a different order are
        // unequal. additionalProperties takes part too, so an extra unknown key breaks equality.
        return new EqualsBuilder()
                .append(totalItems, rhs.totalItems)
                .append(items, rhs.items)
                .append(relatedTeams, rhs.relatedTeams)
                .append(relatedUsers, rhs.relatedUsers)
                .append(additionalProperties, rhs.additionalProperties)
                .isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("items")
    public List<ArtworkWithAdditionalMetaInfo> getItems() {
        return items;
    }

    @JsonProperty("relatedTeams")
    public List<RelatedTeam> getRelatedTeams() {
        return relatedTeams;
    }

    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @Override
    public int hashCode() {
        // Appends exactly the fields equals compares, in the same set, so equal bodies hash alike;
        // mutating any list or the map changes the hash.
        return new HashCodeBuilder()
                .append(totalItems)
                .append(items)
                .append(relatedTeams)
                .append(relatedUsers)
                .append(additionalProperties)
                .toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Setters store the caller's list reference as is, without copying. Passing null replaces the
    // empty default, and the key then disappears from the output under NON_NULL.
    @JsonProperty("items")
    public void setItems(List<ArtworkWithAdditionalMetaInfo> items) {
        this.items = items;
    }

    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeam> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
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
