/*
 * Declares the inputs of a publish call: a contest master code, a PublishVersion, a withPublish
 * flag and extra keys by name. withPublish is a Boolean, so it may be null as well as true or
 * false.
 */
package com.brivoro.drive.api.interfaces.images.publish.request;

import com.brivoro.drive.api.json.resources.enums.PublishVersion;

import java.util.Map;

/**
 * Body of a request that publishes an artwork.
 */
public interface PublishBodyRequestable {

    String getContestMasterCode();

    void setContestMasterCode(String contestMasterCode);

    PublishVersion getVersion();

    void setVersion(PublishVersion version);

    Boolean getWithPublish();

    void setWithPublish(Boolean withPublish);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
