/*
 * Extends DraftcomicItem into a detail view that adds the applied and latest Version objects. It
 * also holds three annotation-tracking values that Jackson is told to ignore. The @Override
 * accessors satisfy the two implemented interfaces or the parent class, so response code can read
 * these values through those types.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsible;
import com.brivoro.drive.api.interfaces.images.detail.response.DraftcomicItemsSubsetAttributeDetailed;

import java.util.Date;

/**
 * This order list leaves out lastAnnotatedAt, requesterAnnotationReadAt and
 * requesterNumberOfUnreadAnnotations, matching their exclusion from JSON below.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalSolidPermissions",
    "appliedAt",
    "appliedById",
    "appliedVersion",
    "colorMode",
    "contentId",
    "copyfromId",
    "createdAt",
    "createdById",
    "deletedAt",
    "deletedById",
    "description",
    "id",
    "latestVersion",
    "lockedAt",
    "lockedById",
    "ordering",
    "ownerId",
    "renditionPageSpread",
    "requesterPermission",
    "requesterPermissionSuspended",
    "status",
    "thumbnail",
    "title",
    "type",
    "updatedAt",
    "updatedById"
})
public class DraftcomicItemDetail
    extends DraftcomicItem
    implements BaseDetailBodyResponsible, DraftcomicItemsSubsetAttributeDetailed
{

    // appliedVersion and latestVersion are nested objects serialized as JSON objects; a null value
    // drops its key.
    @JsonProperty("appliedVersion")
    public Version appliedVersion;
    // @JsonIgnore sits on the field and on both accessors, so Jackson neither reads nor writes
    // this value and it can only be set from Java code. The same holds for the other two ignored
    // fields.
    @JsonIgnore
    public Date lastAnnotatedAt;
    @JsonProperty("latestVersion")
    public Version latestVersion;
    @JsonIgnore
    public Date requesterAnnotationReadAt;
    // Boxed so that an unknown count stays null rather than 0.
    @JsonIgnore
    public Long requesterNumberOfUnreadAnnotations;

    /**
     * 
     * @return
     *     The appliedVersion
     */
    @JsonProperty("appliedVersion")
    @Override
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    /**
     * 
     * @return
     *     The lastAnnotatedAt
     */
    @JsonIgnore
    @Override
    public Date getLastAnnotatedAt() {
        return lastAnnotatedAt;
    }

    /**
     * 
     * @return
     *     The latestVersion
     */
    @JsonProperty("latestVersion")
    @Override
    public Version getLatestVersion() {
        return latestVersion;
    }

    /**
     * 
     * @return
     *     The requesterAnnotationReadAt
     */
    @JsonIgnore
    @Override
    public Date getRequesterAnnotationReadAt() {
        return requesterAnnotationReadAt;
    }

    /**
     * 
     * @return
     *     The requesterNumberOfUnreadAnnotations
     */
    @JsonIgnore
    @Override
    public Long getRequesterNumberOfUnreadAnnotations() {
        // Returns null unless Java code has called the setter, since JSON input never fills this
        // value.
        return requesterNumberOfUnreadAnnotations;
    }

    /**
     * 
     * @param appliedVersion
     *     The appliedVersion
     */
    @JsonProperty("appliedVersion")
    @Override
    public void setAppliedVersion(Version appliedVersion) {
        // Jackson sets this from the "appliedVersion" key. A JSON null leaves it null and removes
        // it from later output.
        this.appliedVersion = appliedVersion;
    }

    /**
     * 
     * @param lastAnnotatedAt
     *     The lastAnnotatedAt
     */
    @JsonIgnore
    @Override
    public void setLastAnnotatedAt(Date lastAnnotatedAt) {
        this.lastAnnotatedAt = lastAnnotatedAt;
    }

    /**
     * 
     * @param latestVersion
     *     The latestVersion
     */
    @JsonProperty("latestVersion")
    @Override
    public void setLatestVersion(Version latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * 
     * @param requesterAnnotationReadAt
     *     The requesterAnnotationReadAt
     */
    @JsonIgnore
    @Override
    public void setRequesterAnnotationReadAt(Date requesterAnnotationReadAt) {
        this.requesterAnnotationReadAt = requesterAnnotationReadAt;
    }

    /**
     * 
     * @param requesterNumberOfUnreadAnnotations
     *     The requesterNumberOfUnreadAnnotations
     */
    @JsonIgnore
    @Override
    public void setRequesterNumberOfUnreadAnnotations(Long requesterNumberOfUnreadAnnotations) {
        this.requesterNumberOfUnreadAnnotations = requesterNumberOfUnreadAnnotations;
    }

}
