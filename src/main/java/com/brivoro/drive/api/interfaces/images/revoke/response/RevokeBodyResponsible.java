package com.brivoro.drive.api.interfaces.images.revoke.response;

import java.util.Map;

/**
 * Body of the response to a revoke request.
 */
public interface RevokeBodyResponsible {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
