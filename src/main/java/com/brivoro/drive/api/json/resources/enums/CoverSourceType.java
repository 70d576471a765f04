/*
 * Source layouts for a comic cover, translated between constants and JSON strings, with __EMPTY__
 * standing for an unset value.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * コミックの表紙の素材元タイプです。
 */
public enum CoverSourceType {

    /**
     * 単独
     */
    SINGLE_1("single1"),

    /**
     * 単独の2つ
     */
    SINGLE_2("single2"),

    /**
     * 単独の4つ
     */
    SINGLE_4("single4"),

    /**
     * 背を含む単独の4つ
     */
    SINGLE_4_SPINE("single4spine"),

    /**
     * 見開き
     */
    SPREAD_1("spread1"),

    /**
     * 見開きの2つ
     */
    SPREAD_2("spread2"),

    /**
     * 未指定(空)
     */
    __EMPTY__("");

    public final String value;
    /**
     * Filled once when the enum class initializes; seven entries including the empty-string key.
     */
    public static Map<String, CoverSourceType> constants = new HashMap<String, CoverSourceType>();

    static {
        for (CoverSourceType c : values()) {
            constants.put(c.value, c);
        }
    }

    private CoverSourceType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static CoverSourceType fromValue(String value) {
        CoverSourceType constant = constants.get(value);
        // Example: "single4spine" returns SINGLE_4_SPINE, while "single3" is absent and triggers
        // the exception with that text as message.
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
