/*
 * Permission levels from owner to reader, mapped to lowercase JSON strings by Jackson through
 * fromValue and toString.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * BrivoRo Paintの権限です。
 */
public enum Permission {

    /**
     * オーナー
     */
    OWNER("owner"),

    /**
     * 管理者
     */
    ADMIN("admin"),

    /**
     * モデレータ
     */
    MODERATOR("moderator"),

    /**
     * 書き込み可能
     */
    WRITER("writer"),

    /**
     * 閲覧者
     */
    READER("reader");

    public final String value;
    /**
     * Lookup table only; the order of puts carries no ranking, and nothing here compares levels.
     */
    public static Map<String, Permission> constants = new HashMap<String, Permission>();

    static {
        for (Permission c : values()) {
            constants.put(c.value, c);
        }
    }

    private Permission(String value) {
        this.value = value;
    }

    @JsonCreator
    public static Permission fromValue(String value) {
        Permission constant = constants.get(value);
        if (constant == null) {
            // An unknown role such as "editor" throws IllegalArgumentException instead of
            // defaulting to READER.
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
