/*
 * Item kinds within a comic, covering cover variants, pages, non-pages and the spine, as JSON
 * strings. fromValue resolves incoming strings through the constants map and toString writes them
 * out.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * コミックの各アイテムタイプです。
 */
public enum ComicItemType {

    /**
     * 表紙
     */
    COVER("cover"),

    /**
     * ページ
     */
    PAGE("page"),

    /**
     * ページ以外
     */
    NONPAGE("nonpage"),

    /**
     * コミック（表紙1）
     */
    COVER_1("cover1"),

    /**
     * コミック（表紙2）
     */
    COVER_2("cover2"),

    /**
     * コミック（表紙3）
     */
    COVER_3("cover3"),

    /**
     * コミック（表紙4）
     */
    COVER_4("cover4"),

    /**
     * コミック（表紙14）
     */
    COVER_14("cover14"),

    /**
     * コミック（表紙23）
     */
    COVER_23("cover23"),

    /**
     * コミックの背表紙
     */
    SPINE("spine");

    public final String value;
    /**
     * Holds ten entries, one per constant, filled in the static initializer.
     */
    public static Map<String, ComicItemType> constants = new HashMap<String, ComicItemType>();

    static {
        for (ComicItemType c : values()) {
            constants.put(c.value, c);
        }
    }

    private ComicItemType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static ComicItemType fromValue(String value) {
        ComicItemType constant = constants.get(value);
        if (constant == null) {
            // The numbered covers are distinct keys: "cover1" returns COVER_1, but "cover5" has no
            // entry and throws.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Returning value rather than name() is what makes Jackson emit "nonpage" for NONPAGE.
        return value;
    }

}
