/*
 * Gives the unlock response its body type by inheriting everything from TilesDetailResponseBody
 * unchanged while also typing it as MaterialsUnlockBodyResponsible; it adds no fields or methods.
 */
package com.brivoro.drive.api.json.materials.tiles.unlock.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.unlock.response.MaterialsUnlockBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;

/**
 * Jackson uses this subclass's list to order serialized properties; a listed name with no matching
 * property is skipped.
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
public class TilesUnlockResponseBody
    extends TilesDetailResponseBody
    implements MaterialsUnlockBodyResponsible
{

}
