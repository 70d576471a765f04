/*
 * Ruler presets for comic pages, each tied to a string used in JSON, with an empty-string constant
 * for the unset case.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * コミック定規のタイプです。
 */
public enum ComicRulerType {

    /**
     * トンボのみ(1)
     */
    CROP_MARK_ONLY_1("cropMarkOnly1"),

    /**
     * トンボのみ(2)
     */
    CROP_MARK_ONLY_2("cropMarkOnly2"),

    /**
     * グリッド(1)
     */
    GRID_1("grid1"),

    /**
     * グリッド(2)
     */
    GRID_2("grid2"),

    /**
     * 縦4コマ(1)
     */
    VERTICAL_FOUR_1("verticalFour1"),

    /**
     * 縦4コマ(2)
     */
    VERTICAL_FOUR_2("verticalFour2"),

    /**
     * 未指定(空)
     */
    __EMPTY__("");

    public final String value;
    /**
     * Populated in declaration order; the "" key belongs to __EMPTY__.
     */
    public static Map<String, ComicRulerType> constants = new HashMap<String, ComicRulerType>();

    static {
        for (ComicRulerType c : values()) {
            constants.put(c.value, c);
        }
    }

    private ComicRulerType(String value) {
        this.value = value;
    }

    /**
     * Jackson's entry point when reading: "grid2" gives GRID_2, "" gives __EMPTY__, and anything
     * else throws IllegalArgumentException.
     */
    @JsonCreator
    public static ComicRulerType fromValue(String value) {
        ComicRulerType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Also the value Jackson writes, so __EMPTY__ comes out as an empty string.
        return value;
    }

}
