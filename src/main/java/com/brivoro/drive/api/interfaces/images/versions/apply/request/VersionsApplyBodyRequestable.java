package com.brivoro.drive.api.interfaces.images.versions.apply.request;

import java.util.Map;

/**
 * Body of a request that applies a version to an item.
 */
public interface VersionsApplyBodyRequestable {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
