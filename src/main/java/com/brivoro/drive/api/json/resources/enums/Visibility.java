/*
 * Each constant's value is its JSON form: Jackson writes it via toString and reads it via
 * fromValue, whose lookup table the static block builds from values() when the class is first
 * used.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Who may see a material, sent as its JSON value.
 */
public enum Visibility {

    ;

    public final String value;
    public static Map<String, Visibility> constants = new HashMap<String, Visibility>();

    static {
        for (Visibility c : values()) {
            constants.put(c.value, c);
        }
    }

    private Visibility(String value) {
        this.value = value;
    }

    @JsonCreator
    public static Visibility fromValue(String value) {
        Visibility constant = constants.get(value);
        // A string with no matching constant stops reading with an IllegalArgumentException whose
        // message is that string.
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
