package com.brivoro.drive.api.interfaces.images.detail.response;

/**
 * Marks the detail types that carry the attribute subset of a comic item.
 */
public interface ComicItemsSubsetAttributeDetailable {
}
