package com.brivoro.drive.api.interfaces.materials.delete.response;

import java.util.Map;

/**
 * Body of the response to a material deletion.
 */
public interface MaterialsDeleteBodyResponsible {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
