package com.brivoro.drive.api.interfaces.imagecontainers.grant.response;

import java.util.Map;

/**
 * Body of the response to a container grant request.
 */
public interface ContainersGrantBodyResponsible {

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
