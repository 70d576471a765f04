package com.brivoro.drive.api.json.materials.tiles.createcompleted.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.createcompleted.response.MaterialsCreateCompletedBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;

/**
 * タイル生成完了APIレスポンスボディ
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
public class TilesCreateCompletedResponseBody extends TilesDetailResponseBody implements MaterialsCreateCompletedBodyResponsible {

}
