/*
 * Publish format version, stored as a string in JSON, with __EMPTY__ for an unset version.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 公開のバージョンです。
 */
public enum PublishVersion {

    /**
     * 20191213
     */
    V_20191213("v20191213"),

    /**
     * 未設定(空)
     */
    __EMPTY__("");

    public final String value;
    /**
     * Two entries: the single version string and the empty string.
     */
    public static Map<String, PublishVersion> constants = new HashMap<String, PublishVersion>();

    static {
        for (PublishVersion c : values()) {
            constants.put(c.value, c);
        }
    }

    private PublishVersion(String value) {
        this.value = value;
    }

    @JsonCreator
    public static PublishVersion fromValue(String value) {
        PublishVersion constant = constants.get(value);
        if (constant == null) {
            // Any other version string is rejected, so a new version needs its own constant before
            // it can be read.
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
