package com.brivoro.drive.api.interfaces.materials.delete.request;

import java.util.Map;

/**
 * Body of a request that deletes a material.
 */
public interface MaterialsDeleteBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
