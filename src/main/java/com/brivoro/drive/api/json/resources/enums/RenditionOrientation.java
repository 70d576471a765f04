/*
 * EPUB3 orientation setting with auto, landscape and portrait, translated between constants and
 * JSON strings.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * EPUB3での、表示のオリエンテーションです。
 */
public enum RenditionOrientation {

    /**
     * 自動
     */
    AUTO("auto"),

    /**
     * 横向き
     */
    LANDSCAPE("landscape"),

    /**
     * 縦向き
     */
    PORTRAIT("portrait");

    public final String value;
    /**
     * Three keys, built once; these strings overlap RenditionSpread's, but each enum resolves only
     * through its own map.
     */
    public static Map<String, RenditionOrientation> constants = new HashMap<String, RenditionOrientation>();

    static {
        for (RenditionOrientation c : values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionOrientation(String value) {
        this.value = value;
    }

    @JsonCreator
    public static RenditionOrientation fromValue(String value) {
        RenditionOrientation constant = constants.get(value);
        if (constant == null) {
            // Unmatched input, null included, throws IllegalArgumentException.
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
