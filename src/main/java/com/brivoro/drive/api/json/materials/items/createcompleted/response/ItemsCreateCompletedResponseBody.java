/*
 * Gives the createcompleted response body its own type that takes all its fields and behavior from
 * ItemsDetailResponseBody and adds MaterialsCreateCompletedBodyResponsible, so the created item is
 * read with the same fields as a detail response.
 */
package com.brivoro.drive.api.json.materials.items.createcompleted.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.createcompleted.response.MaterialsCreateCompletedBodyResponsible;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponseBody;

/**
 * Restated on this subclass so its serialization keeps null fields out and writes the listed names
 * first, in this order.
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
        "contentId",
        "requesterPermission",
        "ownerId",
        "usability"
})
public class ItemsCreateCompletedResponseBody extends ItemsDetailResponseBody implements MaterialsCreateCompletedBodyResponsible {
}
