package com.brivoro.drive.api.json.materials.tones.unlock.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.unlock.response.MaterialsUnlockBodyResponsible;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponseBody;

/**
 * The Tones unlock response body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "isJumpOnly", "materialType", "lockedAt", "copyfromId", "isOfficial", "file", "updatedAt",
        "owner", "id", "createdAt", "title", "deletedAt", "type", "thumbnail",
        "requesterCanUse", "status", "description", "visibility", "appliedAt", "densityPercent",
        "contentId", "requesterPermission", "lpi", "ownerId", "usability" })
public class TonesUnlockResponseBody extends TonesDetailResponseBody
        implements MaterialsUnlockBodyResponsible {}
