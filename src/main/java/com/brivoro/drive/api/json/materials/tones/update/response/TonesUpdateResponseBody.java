/*
 * Serves as the body of a tones update reply by reusing TonesDetailResponseBody unchanged while
 * also being a MaterialsUpdateBodyResponsible.
 */
package com.brivoro.drive.api.json.materials.tones.update.response;

import com.brivoro.drive.api.interfaces.materials.update.response.MaterialsUpdateBodyResponsible;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponseBody;

/**
 * The class declares no members, so every listed property comes from the parent; this only fixes
 * their output order and drops null values, and any unlisted ones are written after.
 */
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({
        "isJumpOnly",
        "materialType",
        "lockedAt",
        "copyfromId",
        "isOfficial",
        "file",
        "updatedAt",
        "owner",
        "id",
        "createdAt",
        "title",
        "deletedAt",
        "type",
        "thumbnail",
        "requesterCanUse",
        "status",
        "description",
        "visibility",
        "appliedAt",
        "densityPercent",
        "contentId",
        "requesterPermission",
        "lpi",
        "ownerId",
        "usability"
})
public class TonesUpdateResponseBody extends TonesDetailResponseBody implements MaterialsUpdateBodyResponsible
{
}
