/*
 * Declares who applied and who created a version, each as a RelatedUser, plus a map for extra JSON
 * keys set one name at a time.
 */
package com.brivoro.drive.api.interfaces.images.versions.detail.response;

import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.Map;

/**
 * Body of a version detail response.
 */
public interface VersionsDetailBodyResponsible {

    RelatedUser getAppliedBy();

    void setAppliedBy(RelatedUser appliedBy);

    RelatedUser getCreatedBy();

    void setCreatedBy(RelatedUser createdBy);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
