/*
 * EPUB3 per-page spread position, mapped to lowercase JSON strings, with __EMPTY__ for no value.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * EPUB3での、ページの見開きです。
 */
public enum RenditionPageSpread {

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
    RIGHT("right"),

    /**
     * 未指定
     */
    __EMPTY__("");

    public final String value;
    /**
     * Five keys, one of them the empty string.
     */
    public static Map<String, RenditionPageSpread> constants = new HashMap<String, RenditionPageSpread>();

    static {
        for (RenditionPageSpread c : values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionPageSpread(String value) {
        this.value = value;
    }

    @JsonCreator
    public static RenditionPageSpread fromValue(String value) {
        RenditionPageSpread constant = constants.get(value);
        // An empty string therefore yields __EMPTY__ here, while "middle" or "Right" throws
        // IllegalArgumentException.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // __EMPTY__ is written back as an empty string, so it survives a read and write unchanged.
        return value;
    }

}
