/*
 * Page turning direction as three-letter JSON strings, resolved through a map built at class
 * initialization.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * ページのめくり方向です。
 */
public enum PageProgressionDirection {

    /**
     * 左から右
     */
    LTR("ltr"),

    /**
     * 右から左
     */
    RTL("rtl"),

    /**
     * 上から下
     */
    TTB("ttb");

    public final String value;
    /**
     * Keys are "ltr", "rtl" and "ttb", so an uppercase name such as "LTR" misses.
     */
    public static Map<String, PageProgressionDirection> constants = new HashMap<String, PageProgressionDirection>();

    static {
        for (PageProgressionDirection c : values()) {
            constants.put(c.value, c);
        }
    }

    private PageProgressionDirection(String value) {
        this.value = value;
    }

    @JsonCreator
    public static PageProgressionDirection fromValue(String value) {
        PageProgressionDirection constant = constants.get(value);
        if (constant == null) {
            // Throws with the offending input as message, and with no message at all when the
            // input is null.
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
