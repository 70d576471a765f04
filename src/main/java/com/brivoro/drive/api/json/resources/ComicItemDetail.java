/*
 * The detailed form of a comic item, adding applied and latest Version objects to ComicItem and
 * implementing two detail interfaces through the @Override accessors below. The annotation-related
 * fields are marked @JsonIgnore on field, getter and setter, so they never appear in JSON and stay
 * null after parsing. Other code must set them through the setters.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsible;
import com.brivoro.drive.api.interfaces.images.detail.response.ComicItemsSubsetAttributeDetailable;

import java.util.Date;

/**
 * ComicItem's order includes the three annotation fields, but this list leaves them out because
 * they are ignored here.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "additionalSolidPermissions", "appliedAt", "appliedById", "appliedVersion", "colorMode", "comicItemType",
        "contentId", "copyfromId", "createdAt", "createdById", "deletedAt", "deletedById", "description", "id",
        "latestVersion", "lockedAt", "lockedById", "ordering", "ownerId", "pageNumber", "renditionPageSpread",
        "requesterPermission", "requesterPermissionSuspended", "status", "thumbnail", "title", "type", "updatedAt",
        "updatedById"})
public class ComicItemDetail extends ComicItem
        implements BaseDetailBodyResponsible, ComicItemsSubsetAttributeDetailable {

    // A nested object serialized with its own mapping; it is null when the parsed JSON had no
    // appliedVersion.
    @JsonProperty("appliedVersion")
    public Version appliedVersion;
    @JsonIgnore
    public Date lastAnnotatedAt;

    @JsonProperty("latestVersion")
    public Version latestVersion;

    // Ignored by Jackson in both directions, so a value set here is lost on a JSON round trip.
    @JsonIgnore
    public Date requesterAnnotationReadAt;
    // Boxed Long, so null means not yet set rather than zero unread annotations.
    @JsonIgnore
    public Long requesterNumberOfUnreadAnnotations;

    /**
     * @see #appliedVersion
     */
    @Override
    @JsonProperty("appliedVersion")
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    /**
     * @see #lastAnnotatedAt
     */
    @Override
    @JsonIgnore
    public Date getLastAnnotatedAt() {
        // Returns the in-memory value only. It is never filled from JSON because the property is
        // ignored.
        return lastAnnotatedAt;
    }

    /**
     * @see #latestVersion
     */
    @Override
    @JsonProperty("latestVersion")
    public Version getLatestVersion() {
        return latestVersion;
    }

    /**
     * @see #requesterAnnotationReadAt
     */
    @Override
    @JsonIgnore
    public Date getRequesterAnnotationReadAt() {
        return requesterAnnotationReadAt;
    }

    /**
     * @see #requesterNumberOfUnreadAnnotations
     */
    @Override
    @JsonIgnore
    public Long getRequesterNumberOfUnreadAnnotations() {
        return requesterNumberOfUnreadAnnotations;
    }

    /**
     * @see #appliedVersion
     */
    @Override
    @JsonProperty("appliedVersion")
    public void setAppliedVersion(Version version) {
        // Stores the given Version reference as is, replacing the previous one.
        this.appliedVersion = version;
    }

    /**
     * @see #lastAnnotatedAt
     */
    @Override
    @JsonIgnore
    public void setLastAnnotatedAt(Date lastAnnotatedAt) {
        this.lastAnnotatedAt = lastAnnotatedAt;
    }

    /**
     * @see #latestVersion
     */
    @Override
    @JsonProperty("latestVersion")
    public void setLatestVersion(Version version) {
        this.latestVersion = version;
    }

    /**
     * @see #requesterAnnotationReadAt
     */
    @Override
    @JsonIgnore
    public void setRequesterAnnotationReadAt(Date requesterAnnotationReadAt) {
        this.requesterAnnotationReadAt = requesterAnnotationReadAt;
    }

    /**
     * @see #requesterNumberOfUnreadAnnotations
     */
    @Override
    @JsonIgnore
    public void setRequesterNumberOfUnreadAnnotations(Long requesterNumberOfUnreadAnnotations) {
        // Stores the count without checks, so negative values are kept as given.
        this.requesterNumberOfUnreadAnnotations = requesterNumberOfUnreadAnnotations;
    }

}
