package com.brivoro.drive.api.interfaces.images.publish.response;

import java.net.URI;
import java.util.Map;

/**
 * Body of the response to a publish request.
 */
public interface PublishBodyResponsible {

    String getContentId();

    void setContentId(String contentId);

    URI getUrl();

    void setUrl(URI url);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
