/*
 * Declares what a material creation sends: title, description, the FileStat of its file, an owner
 * id, Usability and Visibility, plus extra keys by name. The update contract carries the same text
 * and enum fields but no FileStat or owner id.
 */
package com.brivoro.drive.api.interfaces.materials.create.request;

import com.brivoro.drive.api.json.resources.FileStat;
import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.Map;

/**
 * Body of a request that creates a material.
 */
public interface MaterialsCreateBodyRequestable {

    String getDescription();

    void setDescription(String description);

    FileStat getFileStat();

    void setFileStat(FileStat fileStat);

    Long getOwnerId();

    void setOwnerId(Long ownerId);

    String getTitle();

    void setTitle(String title);

    Usability getUsability();

    void setUsability(Usability usability);

    Visibility getVisibility();

    void setVisibility(Visibility visibility);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
