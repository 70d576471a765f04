package com.brivoro.drive.api.interfaces.images.unlock.request;

import java.util.Map;

/**
 * Body of a request that unlocks an item.
 */
public interface UnlockBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
