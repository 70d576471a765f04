package com.brivoro.drive.api.json.illustrations.versions.create.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.VersionDetailWithFileUploadInfo;

/**
 * The created version of an illustration, with the upload targets of its files.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class IllustrationsVersionsCreateResponseBody extends VersionDetailWithFileUploadInfo {

}
