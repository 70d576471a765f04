package com.brivoro.drive.api.interfaces.images.delete.response;

import java.util.Map;

/**
 * Body of the response to an item deletion.
 */
public interface DeleteBodyResponsible {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
