/*
 * Holds the draft-comic listing: a total count, the returned Draftcomic entries, and lists of
 * related teams and users sent with them. It implements ContainersListBodyResponsible typed to
 * Draftcomic, so generic list-handling code can read it through the interface. Jackson fills the
 * four named properties through their setters and sends any other key into a map, which it writes
 * back as top-level keys. The lists start empty and only nulls are left out, so serializing a
 * fresh instance writes three empty arrays and omits only totalItems.
 */
package com.brivoro.drive.api.json.draftcomics.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.list.response.ContainersListBodyResponsible;
import com.brivoro.drive.api.json.resources.Draftcomic;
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
 * /draftcomics/list のResponse body
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"totalItems", "items", "relatedTeams", "relatedUsers"})
public class DraftcomicsListResponseBody implements ContainersListBodyResponsible<Draftcomic> {

    /**
     * 漫画集総数
     */
    @JsonProperty("totalItems")
    public Long totalItems;

    /**
     * 漫画集一覧
     */
    @JsonProperty("items")
    public List<Draftcomic> items = new ArrayList<Draftcomic>();

    // Starts as an empty list, so a reply without "relatedTeams" leaves it empty rather than null;
    // an explicit JSON null passed through setRelatedTeams does make it null.
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> relatedTeams = new ArrayList<RelatedTeam>();

    // Same defaults as relatedTeams: empty when the key is missing, and null only if it is set
    // that way.
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

    // Ignored as a field; the any-getter writes its entries beside the named properties.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#equals(Object)} を参照してください。
     * </p>
     */
    @Override
    public boolean equals(Object other) {
        // Compares all fields by reflection, and list equality depends on order, so the same items
        // in a different order make two bodies unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 
     * @return
     * The additionalProperties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 漫画集一覧
     * 
     * @return
     * The items
     */
    @Override
    @JsonProperty("items")
    public List<Draftcomic> getItems() {
        // Returns the stored list itself, so adding to or removing from it changes this body.
        return items;
    }

    /**
     * 
     * @return
     * The relatedTeams
     */
    @Override
    @JsonProperty("relatedTeams")
    public List<RelatedTeam> getRelatedTeams() {
        return relatedTeams;
    }

    /**
     * 
     * @return
     * The relatedUsers
     */
    @Override
    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

    /**
     * 漫画集総数
     * 
     * @return
     * The totalItems
     */
    @Override
    @JsonProperty("totalItems")
    public Long getTotalItems() {
        // May be null when the reply omits the key; unlike the lists it has no default, and
        // nothing here checks it against the size of items.
        return totalItems;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#hashCode()} を参照してください。
     * </p>
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so it changes whenever any list or the map is
        // modified.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 
     * @param name
     * @param value
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 漫画集一覧
     * 
     * @param items
     * The items
     */
    @Override
    @JsonProperty("items")
    public void setItems(List<Draftcomic> items) {
        // Stores the given reference, not a copy; passing null makes getItems return null and
        // drops "items" from the output.
        this.items = items;
    }

    /**
     * 
     * @param relatedTeams
     * The relatedTeams
     */
    @Override
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeam> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    /**
     * 
     * @param relatedUsers
     * The relatedUsers
     */
    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    /**
     * 漫画集総数
     * 
     * @param totalItems
     * The totalItems
     */
    @Override
    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#toString()} を参照してください。
     * </p>
     */
    @Override
    public String toString() {
        // Reflection prints each field in full, so a long items list makes an equally long string.
        return ToStringBuilder.reflectionToString(this);
    }

}
