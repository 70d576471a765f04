package com.brivoro.drive.api.interfaces.materials.create.response;

import com.brivoro.drive.api.json.resources.FileUploadInfo;

/**
 * Body of the response to a material creation, with the upload target of its file.
 */
public interface MaterialsCreateBodyResponsible {

    FileUploadInfo getFileUploadInfo();

    void setFileUploadInfo(FileUploadInfo fileUploadInfo);

}
