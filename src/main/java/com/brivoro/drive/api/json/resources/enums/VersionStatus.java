/*
 * Reads and writes the processing state as a lower-case string: fromValue maps "ready" to READY
 * and "rejected" to REJECTED through a table built at class load, and toString gives the string
 * back.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Processing state of an artwork version.
 */
public enum VersionStatus {

    READY("ready"),

    REJECTED("rejected");

    public final String value;
    public static Map<String, VersionStatus> constants = new HashMap<String, VersionStatus>();

    static {
        // Filled here because an enum constructor may not read the enum's own static fields;
        // lookups are case sensitive, so "Ready" finds nothing.
        for (VersionStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private VersionStatus(String value) {
        this.value = value;
    }

    @JsonCreator
    public static VersionStatus fromValue(String value) {
        VersionStatus constant = constants.get(value);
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
