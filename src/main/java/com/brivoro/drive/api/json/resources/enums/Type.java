/*
 * Kinds of stored data, such as comic, comic item, draft comic, illustration and material,
 * converted to and from JSON strings by Jackson.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * タイプです。
 */
public enum Type {

    /**
     * コミックのデータ
     */
    COMIC("comic"),

    /**
     * コミックのアイテムデータ
     */
    COMICITEM("comicitem"),

    /**
     * コミック下書原稿のデータ
     */
    DRAFTCOMIC("draftcomic"),

    /**
     * コミック下書原稿のアイテムデータ
     */
    DRAFTCOMICITEM("draftcomicitem"),

    /**
     * イラストのデータ
     */
    ILLUSTRATION("illustration"),

    /**
     * 素材データ
     */
    MATERIAL("material"),

    /**
     * コミックの絵コンテ原稿のデータ
     */
    @Deprecated
    STORYBOARD("storyboard"),

    /**
     * コミックの絵コンテ原稿のアイテムデータ
     */
    @Deprecated
    STORYBOARDITEM("storyboarditem");

    public final String value;
    /**
     * Populated from values(), which also returns the deprecated constants, so "storyboard" and
     * "storyboarditem" still resolve.
     */
    public static Map<String, Type> constants = new HashMap<String, Type>();

    static {
        for (Type c : values()) {
            constants.put(c.value, c);
        }
    }

    private Type(String value) {
        this.value = value;
    }

    @JsonCreator
    public static Type fromValue(String value) {
        Type constant = constants.get(value);
        if (constant == null) {
            // Any other kind, for example "video", throws IllegalArgumentException.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Written as the lowercase value, so STORYBOARDITEM serializes as "storyboarditem".
        return value;
    }

}
