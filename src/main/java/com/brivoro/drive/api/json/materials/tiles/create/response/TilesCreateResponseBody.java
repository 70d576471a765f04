/*
 * Extends the tile detail body with one more property, fileUploadInfo, so a creation reply carries
 * the tile's detail fields plus upload information for its file. The property order also lists the
 * inherited properties and puts fileUploadInfo fourth in the output. Equality and unknown-property
 * handling are not declared here and are inherited.
 */
package com.brivoro.drive.api.json.materials.tiles.create.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.create.response.MaterialsCreateBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "isJumpOnly", "materialType", "lockedAt", "fileUploadInfo", "copyfromId", "isOfficial", "file",
    "updatedAt", "owner", "id", "createdAt", "title", "deletedAt", "type", "thumbnail", "requesterCanUse", "status",
    "description", "visibility", "appliedAt", "densityPercent", "contentId", "requesterPermission", "lpi", "ownerId",
    "usability" })
public class TilesCreateResponseBody extends TilesDetailResponseBody implements MaterialsCreateBodyResponsible
{
    // Declared only in this subclass, so the plain detail body never carries it. When unset,
    // NON_NULL drops it from the output.
    @JsonProperty("fileUploadInfo")
    public FileUploadInfo fileUploadInfo;

    @Override
    @JsonProperty("fileUploadInfo")
    public FileUploadInfo getFileUploadInfo()
    {
        return fileUploadInfo;
    }

    @Override
    @JsonProperty("fileUploadInfo")
    public void setFileUploadInfo(FileUploadInfo fileUploadInfo)
    {
        this.fileUploadInfo = fileUploadInfo;
    }
}
