package com.brivoro.drive.api.interfaces.images.revoke.request;

import com.brivoro.drive.api.json.resources.enums.Permission;

import java.util.Map;

/**
 * Body of a request that revokes a permission from a user.
 */
public interface RevokeBodyRequestable {

    Permission getPermission();

    void setPermission(Permission permission);

    Long getUserId();

    void setUserId(Long userId);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
