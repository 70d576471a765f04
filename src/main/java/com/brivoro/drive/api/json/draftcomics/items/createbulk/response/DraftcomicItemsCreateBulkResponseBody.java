/*
 * Holds the body of a bulk create reply: the created draft comic items, one related team and a
 * list of related users, typed through ContainerItemsCreateBulkBodyResponsible with
 * DraftcomicItemDetail as the item type. Jackson fills the three named properties through the
 * annotated setters and routes any other key into additionalProperties. Both lists start empty, so
 * a reply missing "items" or "relatedUsers" yields an empty list, while an explicit JSON null
 * replaces it with null.
 */
package com.brivoro.drive.api.json.draftcomics.items.createbulk.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.createbulk.response.ContainerItemsCreateBulkBodyResponsible;
import com.brivoro.drive.api.json.resources.DraftcomicItemDetail;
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
 * NON_NULL drops only null values, so the empty starting lists are still written as [];
 * relatedTeam is omitted when null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "items",
    "relatedTeam",
    "relatedUsers"
})
public class DraftcomicItemsCreateBulkResponseBody
    implements ContainerItemsCreateBulkBodyResponsible<DraftcomicItemDetail>
{

    @JsonProperty("items")
    public List<DraftcomicItemDetail> items = new ArrayList<DraftcomicItemDetail>();
    @JsonProperty("relatedTeam")
    public RelatedTeam relatedTeam;
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // The lists are compared element by element in order, so the same items in a different
        // order make two bodies unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries added through it appear in the next serialization and
        // in equals.
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("items")
    public List<DraftcomicItemDetail> getItems() {
        return items;
    }

    @Override
    @JsonProperty("relatedTeam")
    public RelatedTeam getRelatedTeam() {
        return relatedTeam;
    }

    @Override
    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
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
    public void setItems(List<DraftcomicItemDetail> items) {
        // Stores the caller's list itself; later changes to that list show up in this body.
        this.items = items;
    }

    @Override
    @JsonProperty("relatedTeam")
    public void setRelatedTeam(RelatedTeam relatedTeam) {
        this.relatedTeam = relatedTeam;
    }

    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
