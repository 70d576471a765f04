package com.brivoro.drive.api.interfaces.images.versions.updatecomment.request;

import java.util.Map;

/**
 * Body of a request that updates the comment of a version.
 */
public interface VersionsUpdateCommentBodyRequestable {

    String getComment();

    void setComment(String comment);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
