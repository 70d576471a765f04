/*
 * Declares the fields a material update may change: title, description, Usability and Visibility,
 * plus extra keys by name. Unlike the create contract it holds no FileStat or owner id.
 */
package com.brivoro.drive.api.interfaces.materials.update.request;

import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.Map;

/**
 * Body of a request that updates a material.
 */
public interface MaterialsUpdateBodyRequestable {

    String getDescription();

    void setDescription(String description);

    String getTitle();

    void setTitle(String title);

    Usability getUsability();

    void setUsability(Usability usability);

    Visibility getVisibility();

    void setVisibility(Visibility visibility);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
