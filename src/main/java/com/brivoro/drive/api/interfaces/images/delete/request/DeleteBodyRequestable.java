package com.brivoro.drive.api.interfaces.images.delete.request;

import java.util.Map;

/**
 * Body of a request that deletes an item.
 */
public interface DeleteBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
