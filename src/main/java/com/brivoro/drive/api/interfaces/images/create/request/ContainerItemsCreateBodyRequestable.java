/*
 * Lets code fill an item creation body through one type. It covers colour mode, the source to copy
 * from, the insertBefore value, owner, title and description, plus extra keys.
 */
package com.brivoro.drive.api.interfaces.images.create.request;

import com.brivoro.drive.api.json.resources.enums.ColorMode;

import java.util.Map;

/**
 * Body of a request that creates one item in an image container.
 */
public interface ContainerItemsCreateBodyRequestable {

    ColorMode getColorMode();

    void setColorMode(ColorMode colorMode);

    Long getCopyfromId();

    void setCopyfromId(Long copyfromId);

    String getDescription();

    void setDescription(String description);

    /**
     * Boxed Long, so it can be left null.
     */
    Long getInsertBefore();

    void setInsertBefore(Long insertBefore);

    Long getOwnerId();

    void setOwnerId(Long ownerId);

    String getTitle();

    void setTitle(String title);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
