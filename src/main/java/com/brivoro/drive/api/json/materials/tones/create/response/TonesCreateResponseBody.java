/*
 * Body of the tone-material creation reply: everything the tone detail body carries, inherited
 * from TonesDetailResponseBody, plus one fileUploadInfo value. Nulls are omitted, and
 * fileUploadInfo is placed fourth in the output key order. Its getter and setter are marked as
 * overriding a supertype declaration, so code typed to that supertype can read and set the value.
 */
package com.brivoro.drive.api.json.materials.tones.create.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.create.response.MaterialsCreateBodyResponsible;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

/**
 * data object holding material information
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"isJumpOnly", "materialType", "lockedAt", "fileUploadInfo", "copyfromId", "isOfficial", "file", "updatedAt", "owner", "id", "createdAt", "title", "deletedAt", "type", "thumbnail", "requesterCanUse", "status", "description", "visibility", "appliedAt", "densityPercent", "contentId", "requesterPermission", "lpi", "ownerId", "usability" })
public class TonesCreateResponseBody extends TonesDetailResponseBody implements MaterialsCreateBodyResponsible {

    /**
     * fileUploadInfo
     * 
     */
    @JsonProperty("fileUploadInfo")
    public FileUploadInfo fileUploadInfo;

    /**
     * fileUploadInfo
     * 
     */
    @Override
    @JsonProperty("fileUploadInfo")
    public FileUploadInfo getFileUploadInfo() {
        // Null unless set or read from JSON; when null, the key is left out of the written output.
        return fileUploadInfo;
    }

    /**
     * fileUploadInfo
     * 
     */
    @Override
    @JsonProperty("fileUploadInfo")
    public void setFileUploadInfo(FileUploadInfo fileUploadInfo) {
        this.fileUploadInfo = fileUploadInfo;
    }

}
