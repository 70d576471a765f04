package com.brivoro.drive.api.interfaces.materials.createcompleted.response;

/**
 * Body of the response to a finished material upload.
 */
public interface MaterialsCreateCompletedBodyResponsible {
}
