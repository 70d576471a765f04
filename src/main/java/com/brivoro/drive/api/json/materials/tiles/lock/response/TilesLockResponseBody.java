/*
 * Gives the lock reply body its own type without adding fields, so it binds exactly the properties
 * inherited from TilesDetailResponseBody and can be passed where the lock body interface is
 * expected.
 */
package com.brivoro.drive.api.json.materials.tiles.lock.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.lock.response.MaterialsLockBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;

/**
 * Only fixes the serialized key order and keeps nulls out of the output; a listed name takes
 * effect only if it matches an inherited property name.
 */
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
public class TilesLockResponseBody extends TilesDetailResponseBody implements MaterialsLockBodyResponsible
{
}
