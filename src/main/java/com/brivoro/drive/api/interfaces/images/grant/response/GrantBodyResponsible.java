package com.brivoro.drive.api.interfaces.images.grant.response;

import java.util.Map;

/**
 * Body of the response to an item grant request.
 */
public interface GrantBodyResponsible {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
