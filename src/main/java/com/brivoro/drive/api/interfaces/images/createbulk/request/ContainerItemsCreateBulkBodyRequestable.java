package com.brivoro.drive.api.interfaces.images.createbulk.request;

import java.util.List;
import java.util.Map;

/**
 * Body of a request that creates several items in an image container at once.
 *
 * @param <T> the unbound item type sent for each new item
 */
public interface ContainerItemsCreateBulkBodyRequestable<T> {

    Long getInsertBefore();

    void setInsertBefore(Long insertBefore);

    List<T> getItems();

    void setItems(List<T> items);

    Long getOwnerId();

    void setOwnerId(Long ownerId);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
