/*
 * Lets code fill a container creation body without knowing its concrete class. It provides getters
 * and setters for the source to copy from, the default width, height, DPI, unit, colour mode and
 * background, and the owner, title and description. Numbers are boxed Long, so a value can be left
 * null.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.create.request;

import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;

import java.util.Map;

/**
 * Body of a request that creates an image container (a comic or a draft comic).
 */
public interface ContainersCreateBodyRequestable {

    Long getCopyfromId();

    void setCopyfromId(Long copyfromId);

    String getDefaultBackgroundColor();

    void setDefaultBackgroundColor(String defaultBackgroundColor);

    DefaultColorMode getDefaultColorMode();

    void setDefaultColorMode(DefaultColorMode defaultColorMode);

    Long getDefaultDPI();

    void setDefaultDPI(Long defaultDPI);

    Long getDefaultHeight();

    void setDefaultHeight(Long defaultHeight);

    DefaultUnit getDefaultUnit();

    void setDefaultUnit(DefaultUnit defaultUnit);

    Long getDefaultWidth();

    void setDefaultWidth(Long defaultWidth);

    String getDescription();

    void setDescription(String description);

    Long getOwnerId();

    void setOwnerId(Long ownerId);

    String getTitle();

    void setTitle(String title);

    /**
     * Extra keys sent with the body beyond the declared ones.
     */
    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
