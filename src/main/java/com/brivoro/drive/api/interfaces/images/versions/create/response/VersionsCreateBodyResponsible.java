package com.brivoro.drive.api.interfaces.images.versions.create.response;

import com.brivoro.drive.api.json.resources.FileUploadInfo;

/**
 * Body of the response to a version creation, with the upload targets of its files.
 */
public interface VersionsCreateBodyResponsible {

    FileUploadInfo getExportFileUploadInfo();

    void setExportFileUploadInfo(FileUploadInfo exportFileUploadInfo);

    FileUploadInfo getSourceFileUploadInfo();

    void setSourceFileUploadInfo(FileUploadInfo sourceFileUploadInfo);

}
