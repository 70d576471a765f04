/*
 * Material categories, each bound to a lowercase JSON string that Jackson reads through fromValue
 * and writes through toString.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * BrivoRo Paintの素材タイプです。
 */
public enum MaterialType {

    /**
     * ブラシ素材
     */
    BRUSH("brush"),

    /**
     * アイテム素材
     */
    ITEM("item"),

    /**
     * パターン素材
     */
    PATTERN("pattern"),

    /**
     * トーン素材
     */
    TONE("tone"),

    /**
     * スタンプ素材
     */
    STAMP("stamp"),

    /**
     * タイル素材
     */
    TILE("tile");

    public final String value;
    /**
     * Static and shared by every caller; the static block fills it once when the enum loads.
     */
    public static Map<String, MaterialType> constants = new HashMap<String, MaterialType>();

    static {
        for (MaterialType c : values()) {
            constants.put(c.value, c);
        }
    }

    private MaterialType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static MaterialType fromValue(String value) {
        MaterialType constant = constants.get(value);
        if (constant == null) {
            // There is no fallback constant, so an unrecognized category like "font" fails instead
            // of mapping to a default.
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
