package com.brivoro.drive.api.interfaces.materials.lock.request;

import java.util.Map;

/**
 * Body of a request that locks a material.
 */
public interface MaterialsLockBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
