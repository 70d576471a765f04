/*
 * Converts between the JSON string and the enum constant: writing uses toString, which returns
 * value, and reading uses fromValue, which looks the string up in a map filled once when the class
 * loads.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Who may use a material, sent as its JSON value.
 */
public enum Usability {

    ;

    public final String value;
    public static Map<String, Usability> constants = new HashMap<String, Usability>();

    static {
        for (Usability c : values()) {
            constants.put(c.value, c);
        }
    }

    private Usability(String value) {
        this.value = value;
    }

    @JsonCreator
    public static Usability fromValue(String value) {
        Usability constant = constants.get(value);
        if (constant == null) {
            // Any string with no entry, null included, is rejected here with that string as the
            // message.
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
