/*
 * Extends VersionDetail with upload information for the source file and the export file. It
 * implements VersionsCreateBodyResponsible, whose accessors the @Override marks tie to a
 * supertype. Its order list inserts each upload-info key right after the matching file key.
 * Extra-key handling, equality and text form are inherited from VersionDetail.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.create.response.VersionsCreateBodyResponsible;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"appliedAt", "appliedBy", "comment", "createdAt", "createdBy", "exportFile", "exportFileUploadInfo", "isAuto", "isLoaded", "isOldVersionLocked", "isStorageQuotaExceeded", "parentVersionNumber", "sourceFile", "sourceFileUploadInfo", "status", "thumbnail", "versionNumber"})
public class VersionDetailWithFileUploadInfo
    extends VersionDetail
    implements VersionsCreateBodyResponsible
{

    // Null unless set, and then left out of the output, like every member here.
    @JsonProperty("sourceFileUploadInfo")
    public FileUploadInfo sourceFileUploadInfo;
    // Written right after exportFile in the declared order.
    @JsonProperty("exportFileUploadInfo")
    public FileUploadInfo exportFileUploadInfo;

    @Override
    @JsonProperty("sourceFileUploadInfo")
    public FileUploadInfo getSourceFileUploadInfo() {
        return sourceFileUploadInfo;
    }

    @Override
    @JsonProperty("sourceFileUploadInfo")
    public void setSourceFileUploadInfo(FileUploadInfo sourceFileUploadInfo) {
        this.sourceFileUploadInfo = sourceFileUploadInfo;
    }

    @Override
    @JsonProperty("exportFileUploadInfo")
    public FileUploadInfo getExportFileUploadInfo() {
        return exportFileUploadInfo;
    }

    @Override
    @JsonProperty("exportFileUploadInfo")
    public void setExportFileUploadInfo(FileUploadInfo exportFileUploadInfo) {
        this.exportFileUploadInfo = exportFileUploadInfo;
    }

}
