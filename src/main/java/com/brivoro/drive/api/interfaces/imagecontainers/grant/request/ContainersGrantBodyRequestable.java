package com.brivoro.drive.api.interfaces.imagecontainers.grant.request;

import com.brivoro.drive.api.json.resources.enums.Permission;

import java.util.Map;

/**
 * Body of a request that grants a permission on an image container to a user.
 */
public interface ContainersGrantBodyRequestable {

    Permission getPermission();

    void setPermission(Permission permission);

    Long getUserId();

    void setUserId(Long userId);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
