/*
 * Maps the attributes common to every artwork resource onto one abstract base that concrete
 * artwork types extend. Jackson fills the fields through the annotated setters and writes them
 * back in the fixed order listed, omitting nulls. Unknown keys are captured in a side map and
 * re-emitted. Because toString, hashCode and equals reflect over the runtime class, fields
 * declared by subclasses take part in them as well.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Attributes shared by every artwork (illustrations, comics and draft comics). Subclasses add
 * their own settings and repeat these names in their property order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalSolidPermissions",
    "appliedAt",
    "appliedById",
    "contentId",
    "copyfromId",
    "createdAt",
    "createdById",
    "description",
    "id",
    "ownerId",
    "thumbnail",
    "title",
    "type",
    "updatedAt",
    "updatedById"
})
public abstract class AbstractArtwork {

    // Starts as an empty list, so an artwork read without this key still serialises an empty array
    // instead of dropping it.
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();
    // Dates are converted by the ObjectMapper's date settings; this class sets no format of its
    // own.
    @JsonProperty("appliedAt")
    public Date appliedAt;
    // The ids are boxed throughout: null means the reply carried no value, and such fields are
    // omitted on output rather than sent as 0.
    @JsonProperty("appliedById")
    public Long appliedById;
    // The only id-named field kept as a String rather than a Long.
    @JsonProperty("contentId")
    public String contentId;
    @JsonProperty("copyfromId")
    public Long copyfromId;
    @JsonProperty("createdAt")
    public Date createdAt;
    @JsonProperty("createdById")
    public Long createdById;
    @JsonProperty("description")
    public String description;
    @JsonProperty("id")
    public Long id;
    @JsonProperty("ownerId")
    public Long ownerId;
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;
    @JsonProperty("title")
    public String title;
    // Deserialised as the Type enum, so a value outside its constants will not map unless the
    // mapper is configured to tolerate it.
    @JsonProperty("type")
    public Type type;
    @JsonProperty("updatedAt")
    public Date updatedAt;
    @JsonProperty("updatedById")
    public Long updatedById;
    // Catch-all for keys not declared here or in a subclass; it is public and mutable, and the
    // any-getter returns this same map.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        return additionalSolidPermissions;
    }

    // Replaces the list reference outright; passing null drops the key from output.
    @JsonProperty("additionalSolidPermissions")
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        return appliedAt;
    }

    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    @JsonProperty("appliedById")
    public Long getAppliedById() {
        return appliedById;
    }

    @JsonProperty("appliedById")
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    @JsonProperty("contentId")
    public String getContentId() {
        return contentId;
    }

    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("createdById")
    public Long getCreatedById() {
        return createdById;
    }

    @JsonProperty("createdById")
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(Type type) {
        this.type = type;
    }

    @JsonProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @JsonProperty("updatedById")
    public Long getUpdatedById() {
        return updatedById;
    }

    @JsonProperty("updatedById")
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each undeclared key while reading; a repeated key keeps only the
        // last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Reflective output names every field, inherited and subclass ones alike, so permission
        // lists appear in full.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash depends on every field of the runtime class, so mutating an artwork after using
        // it as a hash-based set entry or map key makes it unfindable.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Reflective comparison includes subclass fields and the side map. It returns false for
        // null and for objects of unrelated classes.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
