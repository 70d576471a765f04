package com.brivoro.drive.api.interfaces.images.detail.request;

import java.util.Map;

/**
 * Body of an item detail request.
 */
public interface DetailBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
