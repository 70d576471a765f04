/*
 * Binds a JSON object with three optional members, items, tiles and tones, each read into a
 * StoredMaterialBean, and keeps any other keys it meets. Jackson fills the fields through the
 * annotated setters on read. On write it emits the members in the fixed order items, tiles, tones,
 * skips any that are null, and appends the captured extra keys.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Under NON_NULL an unset member is left out rather than written as null, so reading
 * {"tiles":{...}} and writing it back yields only "tiles".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"items", "tiles", "tones"})
public class StoredMaterialPref {

    @JsonProperty("items")
    public StoredMaterialBean items;
    @JsonProperty("tiles")
    public StoredMaterialBean tiles;
    @JsonProperty("tones")
    public StoredMaterialBean tones;

    // Marked ignored so the map never appears as a member named additionalProperties; its entries
    // travel only through the any-getter and any-setter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("items")
    public StoredMaterialBean getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(StoredMaterialBean items) {
        this.items = items;
    }

    @JsonProperty("tiles")
    public StoredMaterialBean getTiles() {
        return tiles;
    }

    @JsonProperty("tiles")
    public void setTiles(StoredMaterialBean tiles) {
        this.tiles = tiles;
    }

    @JsonProperty("tones")
    public StoredMaterialBean getTones() {
        return tones;
    }

    @JsonProperty("tones")
    public void setTones(StoredMaterialBean tones) {
        this.tones = tones;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key with no matching property. A key repeated in the input keeps
    // only its last value, because HashMap.put replaces.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Compares fields by reflection, so the extra-key map counts too, and two objects that differ
    // only in an unknown key are unequal.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
