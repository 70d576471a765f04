/*
 * Binding type for printing, converted to and from its JSON string by Jackson through fromValue
 * and toString.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 印刷する際の製本タイプです。
 */
public enum BookbindingType {

    /**
     * 中綴じ製本
     */
    SADDLE_STITCHING("saddleStitching"),

    /**
     * 無線とじ製本
     */
    PERFECT_BIND("perfectBind"),

    /**
     * 未設定(空)
     */
    __EMPTY__("");

    public final String value;
    /**
     * Built in the static block from values(), with the empty string as the key of __EMPTY__.
     */
    public static Map<String, BookbindingType> constants = new HashMap<String, BookbindingType>();

    static {
        for (BookbindingType c : values()) {
            constants.put(c.value, c);
        }
    }

    private BookbindingType(String value) {
        this.value = value;
    }

    /**
     * Jackson calls this when reading JSON: "" yields __EMPTY__, while an unknown string such as
     * "spiral" throws IllegalArgumentException and reading fails.
     */
    @JsonCreator
    public static BookbindingType fromValue(String value) {
        BookbindingType constant = constants.get(value);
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
