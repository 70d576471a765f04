/*
 * Carries the payload of a bulk comic item creation response: the created items as ComicItemDetail
 * entries, an optional related team and the related users. Jackson binds each one through the
 * annotated accessors, leaves out null values and writes them in the order items, relatedTeam,
 * relatedUsers. Keys the class does not declare are collected in additionalProperties and written
 * back beside them. Equality and hashing use reflection over all of these fields.
 */
package com.brivoro.drive.api.json.comics.items.createbulk.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.createbulk.response.ContainerItemsCreateBulkBodyResponsible;
import com.brivoro.drive.api.json.resources.ComicItemDetail;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
                   "items",
                   "relatedTeam",
                   "relatedUsers"
})
public class ComicItemsCreateBulkResponseBody
    implements
        ContainerItemsCreateBulkBodyResponsible<ComicItemDetail> {

    // Starts as an empty list, so a response without an items key gives an empty list rather than
    // null and is written as an empty array.
    @JsonProperty("items")
    public List<ComicItemDetail> items = new ArrayList<ComicItemDetail>();

    // Has no default, so it stays null when the key is missing and is then left out of the output.
    @JsonProperty("relatedTeam")
    public RelatedTeam relatedTeam;

    // Has the same default as items: if the key is absent, it stays an empty list.
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(final Object other) {
        // Compares items, relatedTeam, relatedUsers and the extra map by reflection, so the result
        // also depends on the equals of ComicItemDetail and RelatedUser.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @Override
    @JsonProperty("items")
    public List<ComicItemDetail> getItems() {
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
    public void setAdditionalProperty(final String name,
                                      final Object value) {
        // A repeated unknown key replaces the earlier value.
        additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("items")
    public void setItems(final List<ComicItemDetail> items) {
        // Replaces the list rather than adding to it. An explicit JSON null sets the field to
        // null, after which getItems returns null and the key is left out of the output.
        this.items = items;
    }

    @Override
    @JsonProperty("relatedTeam")
    public void setRelatedTeam(final RelatedTeam relatedTeam) {
        this.relatedTeam = relatedTeam;
    }

    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(final List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
