/*
 * EPUB3 spread behaviour, five constants each bound to a lowercase JSON string.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * EPUB3での、見開きです。
 */
public enum RenditionSpread {

    /**
     * 自動
     */
    AUTO("auto"),

    /**
     * 両方
     */
    BOTH("both"),

    /**
     * 横向き
     */
    LANDSCAPE("landscape"),

    /**
     * なし
     */
    NONE("none"),

    /**
     * 縦向き
     */
    PORTRAIT("portrait");

    public final String value;
    /**
     * Built from values() once; keys are auto, both, landscape, none and portrait.
     */
    public static Map<String, RenditionSpread> constants = new HashMap<String, RenditionSpread>();

    static {
        for (RenditionSpread c : values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionSpread(String value) {
        this.value = value;
    }

    @JsonCreator
    public static RenditionSpread fromValue(String value) {
        RenditionSpread constant = constants.get(value);
        // No empty-string constant exists, so "" is rejected along with unknown text.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Jackson emits this string, e.g. NONE becomes "none".
        return value;
    }

}
