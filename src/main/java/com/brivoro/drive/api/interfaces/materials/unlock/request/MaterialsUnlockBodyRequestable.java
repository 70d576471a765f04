package com.brivoro.drive.api.interfaces.materials.unlock.request;

import java.util.Map;

/**
 * Body of a request that unlocks a material.
 */
public interface MaterialsUnlockBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
