/*
 * EPUB3 layout mode with the single value "pre-paginated", mapped for Jackson through fromValue
 * and toString.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * EPUB3でのページの構成です。
 */
public enum RenditionLayout {

    /**
     * 固定レイアウト(pre-paginated)
     */
    PRE_PAGINATED("pre-paginated");

    public final String value;
    /**
     * The key keeps its hyphen, so "prePaginated" or "PRE_PAGINATED" finds nothing.
     */
    public static Map<String, RenditionLayout> constants = new HashMap<String, RenditionLayout>();

    static {
        for (RenditionLayout c : values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionLayout(String value) {
        this.value = value;
    }

    @JsonCreator
    public static RenditionLayout fromValue(String value) {
        RenditionLayout constant = constants.get(value);
        if (constant == null) {
            // Anything but the one known string fails here.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        return value;
    }

}
