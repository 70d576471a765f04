/*
 * Gives the lock reply body its own type while taking all of its fields and methods from the tone
 * detail body, so a lock reply carries exactly the data of a tone detail. Implementing the
 * lock-body interface lets it stand wherever that type is expected.
 */
package com.brivoro.drive.api.json.materials.tones.lock.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.lock.response.MaterialsLockBodyResponsible;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponseBody;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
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
public class TonesLockResponseBody
    extends TonesDetailResponseBody
    implements MaterialsLockBodyResponsible
{
}
