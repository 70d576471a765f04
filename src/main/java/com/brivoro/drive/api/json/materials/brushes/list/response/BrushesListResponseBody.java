package com.brivoro.drive.api.json.materials.brushes.list.response;

import com.brivoro.drive.api.json.resources.Brush;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the brush list: the brushes on it and how many there are in all.
 */
public class BrushesListResponseBody {

    @JsonProperty("totalItems")
    public Long totalItems;
    @JsonProperty("items")
    public List<Brush> items = new ArrayList<Brush>();

    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    @JsonProperty("items")
    public List<Brush> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<Brush> items) {
        this.items = items;
    }
}
