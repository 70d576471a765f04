/*
 * Brush type enum whose thirteen constants each carry a camelCase string. Jackson writes that
 * string through toString and reads it back through fromValue, which looks it up in a prebuilt
 * map.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * ブラシのタイプです。
 */
public enum BrushType {

    /**
     * エアーブラシ
     */
    AIR_BRUSH("airBrush"),

    /**
     * bitmap
     */
    BITMAP("bitmap"),

    /**
     * bitmapPattern
     */
    BITMAP_PATTERN("bitmapPattern"),

    /**
     * bitmapScatter
     */
    BITMAP_SCATTER("bitmapScatter"),

    /**
     * bitmapScatterWaterColor
     */
    BITMAP_SCATTER_WATER_COLOR("bitmapScatterWaterColor"),

    /**
     * bitmapWaterColor
     */
    BITMAP_WATER_COLOR("bitmapWaterColor"),

    /**
     * ぼかし
     */
    BLUR("blur"),

    /**
     * エッジ
     */
    EDGE("edge"),

    /**
     * 消しゴム
     */
    ERASER("eraser"),

    /**
     * ペン
     */
    PEN("pen"),

    /**
     * スクリプト
     */
    SCRIPT("script"),

    /**
     * スマッジ
     */
    SMUDGE("smudge"),

    /**
     * 水彩
     */
    WATER_COLOR("waterColor");

    public final String value;
    /**
     * Keyed by value, not by constant name, so lookup by "AIR_BRUSH" fails while "airBrush"
     * succeeds.
     */
    public static Map<String, BrushType> constants = new HashMap<String, BrushType>();

    static {
        // Runs after all constants are constructed, which is why values() is complete here.
        for (BrushType c : values()) {
            constants.put(c.value, c);
        }
    }

    private BrushType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static BrushType fromValue(String value) {
        BrushType constant = constants.get(value);
        // No match throws IllegalArgumentException carrying the input; this includes null, since
        // HashMap.get(null) returns null here.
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
