/*
 * Default color mode, holding the same three strings as ColorMode but as a separate type with its
 * own lookup map.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * カラーモードです。
 */
public enum DefaultColorMode {

    /**
     * RGBA 32bit
     */
    RGBA_32("rgba32"),

    /**
     * 8bitグレースケール
     */
    GRAYSCALE_8("grayscale8"),

    /**
     * 1bitモノクロ
     */
    MONOCHROME_1("monochrome1");

    public final String value;
    /**
     * Independent of ColorMode's map, so adding a mode to one enum does not make it parse in the
     * other.
     */
    public static Map<String, DefaultColorMode> constants = new HashMap<String, DefaultColorMode>();

    static {
        for (DefaultColorMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private DefaultColorMode(String value) {
        this.value = value;
    }

    @JsonCreator
    public static DefaultColorMode fromValue(String value) {
        DefaultColorMode constant = constants.get(value);
        // Unknown or null input throws IllegalArgumentException, and reading the JSON then fails.
        if (constant == null) {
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
