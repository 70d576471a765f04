/*
 * Measurement unit setting, serialized by Jackson as its short string and parsed back through the
 * static map.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 単位です。
 */
public enum DefaultUnit {

    /**
     * µm(マイクロメートル)
     */
    UM("um"),

    /**
     * mm(ミリメートル)
     */
    MM("mm"),

    /**
     * min
     */
    MIN("min"),

    /**
     * px(ピクセル)
     */
    PX("px"),

    /**
     * 未指定(空)
     */
    __EMPTY__("");

    public final String value;
    /**
     * Contains five keys, one being the empty string for __EMPTY__.
     */
    public static Map<String, DefaultUnit> constants = new HashMap<String, DefaultUnit>();

    static {
        for (DefaultUnit c : values()) {
            constants.put(c.value, c);
        }
    }

    private DefaultUnit(String value) {
        this.value = value;
    }

    @JsonCreator
    public static DefaultUnit fromValue(String value) {
        DefaultUnit constant = constants.get(value);
        if (constant == null) {
            // Units are matched literally: "mm" gives MM, "MM" or "µm" throws, and only "um"
            // selects UM.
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
