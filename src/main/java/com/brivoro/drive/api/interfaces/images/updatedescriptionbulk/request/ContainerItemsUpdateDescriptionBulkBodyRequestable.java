package com.brivoro.drive.api.interfaces.images.updatedescriptionbulk.request;

import com.brivoro.drive.api.json.resources.ItemForUpdateDescriptionBulk;

import java.util.List;

/**
 * Body of a request that updates the title and description of several items.
 */
public interface ContainerItemsUpdateDescriptionBulkBodyRequestable {

    List<ItemForUpdateDescriptionBulk> getItems();

    void setItems(List<ItemForUpdateDescriptionBulk> items);

}
