package com.brivoro.drive.api.json.materials.tiles.update.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.update.response.MaterialsUpdateBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;

/**
 * タイル素材更新のレスポンスのボディ
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"isJumpOnly", "materialType", "lockedAt", "copyfromId", "isOfficial", "file", "updatedAt", "owner", "id", "createdAt", "title", "deletedAt", "type", "thumbnail", "requesterCanUse", "status", "description", "visibility", "appliedAt", "densityPercent", "contentId", "requesterPermission", "lpi", "ownerId", "usability" })
public class TilesUpdateResponseBody extends TilesDetailResponseBody implements MaterialsUpdateBodyResponsible {

}
