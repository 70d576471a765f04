package com.brivoro.drive.api.interfaces.materials.createcompleted.request;

import java.util.Map;

/**
 * Body of a request that reports a finished material upload.
 */
public interface MaterialsCreateCompletedBodyRequestable {

    String getFileUploadUUID();

    void setFileUploadUUID(String fileUploadUUID);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
