package com.brivoro.drive.api.interfaces.materials.detail.request;

import java.util.Map;

/**
 * Body of a material detail request.
 */
public interface MaterialsDetailBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
