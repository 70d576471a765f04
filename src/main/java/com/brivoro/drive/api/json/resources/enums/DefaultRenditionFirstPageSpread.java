/*
 * Spread position of the first page for EPUB3 output, mapped to the lowercase strings used in
 * JSON.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * EPUB3での、最初のページの見開きです。
 */
public enum DefaultRenditionFirstPageSpread {

    /**
     * 自動
     */
    AUTO("auto"),

    /**
     * 中央
     */
    CENTER("center"),

    /**
     * 左
     */
    LEFT("left"),

    /**
     * 右
     */
    RIGHT("right");

    public final String value;
    /**
     * Four entries keyed by value, with no empty-string key.
     */
    public static Map<String, DefaultRenditionFirstPageSpread> constants = new HashMap<String, DefaultRenditionFirstPageSpread>();

    static {
        for (DefaultRenditionFirstPageSpread c : values()) {
            constants.put(c.value, c);
        }
    }

    private DefaultRenditionFirstPageSpread(String value) {
        this.value = value;
    }

    @JsonCreator
    public static DefaultRenditionFirstPageSpread fromValue(String value) {
        DefaultRenditionFirstPageSpread constant = constants.get(value);
        // Because there is no __EMPTY__ constant, an empty string is rejected here along with any
        // other unknown text such as "Left".
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Jackson writes this string, e.g. CENTER becomes "center".
        return value;
    }

}
