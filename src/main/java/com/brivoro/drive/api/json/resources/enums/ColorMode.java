/*
 * Color mode for image data, mapped one-to-one between constants and JSON strings through
 * Jackson's creator and value annotations.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * カラーモードです。
 */
public enum ColorMode {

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
     * Each wire string such as "grayscale8" maps to exactly one constant; a duplicated value would
     * silently overwrite an earlier entry.
     */
    public static Map<String, ColorMode> constants = new HashMap<String, ColorMode>();

    static {
        for (ColorMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private ColorMode(String value) {
        this.value = value;
    }

    @JsonCreator
    public static ColorMode fromValue(String value) {
        ColorMode constant = constants.get(value);
        // Case matters: "RGBA32" is not found and throws.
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
