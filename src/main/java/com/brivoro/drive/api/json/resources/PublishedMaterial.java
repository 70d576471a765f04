/*
 * Carries one published material's metadata for JSON exchange, with Jackson binding each declared
 * key through the paired getters and setters and routing undeclared keys into the extras map. The
 * owner is typed as RelatedTeamHiddenMember, so when this object is written the owner uses that
 * class's shorter property set instead of RelatedTeam's full one. Null properties are omitted on
 * write and the rest follow the annotated key order. Equality, hashing and toString reflect over
 * every field, including the tags list and the extras map.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.MaterialType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"description", "materialType", "title", "publishedAt", "id", "versionNumber", "file", "owner", "thumbnail", "tags"})
public class PublishedMaterial {

    @JsonProperty("description")
    public String description;
    @JsonProperty("file")
    public File file;
    @JsonProperty("id")
    public Long id;
    @JsonProperty("materialType")
    public MaterialType materialType;
    // Declared with the narrower subclass so nested owner JSON is read and written through
    // RelatedTeamHiddenMember's accessors, which ignore the storage, permission and members
    // properties.
    @JsonProperty("owner")
    public RelatedTeamHiddenMember owner;
    @JsonProperty("publishedAt")
    public Date publishedAt;
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;
    @JsonProperty("title")
    public String title;
    @JsonProperty("versionNumber")
    public Long versionNumber;
    // Starts as an empty list, so a fresh instance writes tags as [] rather than omitting it;
    // NON_NULL only drops the key if setTags is given null.
    @JsonProperty("tags")
    public List<String> tags = new ArrayList<String>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection compares every field, so tag order and contents, the nested objects through their
    // own equals, and unknown extras all take part.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("file")
    public File getFile() {
        return file;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("materialType")
    public MaterialType getMaterialType() {
        return materialType;
    }

    @JsonProperty("owner")
    public RelatedTeamHiddenMember getOwner() {
        return owner;
    }

    @JsonProperty("publishedAt")
    public Date getPublishedAt() {
        return publishedAt;
    }

    // Returns the live list, so callers adding tags change this object directly.
    @JsonProperty("tags")
    public List<String> getTags() {
        return tags;
    }

    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("versionNumber")
    public Long getVersionNumber() {
        return versionNumber;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Stores each unmatched JSON key with its value; by default Jackson hands nested objects in as
    // maps and arrays as lists.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("file")
    public void setFile(File file) {
        this.file = file;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("materialType")
    public void setMaterialType(MaterialType materialType) {
        this.materialType = materialType;
    }

    @JsonProperty("owner")
    public void setOwner(RelatedTeamHiddenMember owner) {
        this.owner = owner;
    }

    @JsonProperty("publishedAt")
    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    // Keeps the caller's list reference without copying, so later changes to that list show
    // through here.
    @JsonProperty("tags")
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("versionNumber")
    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
