/*
 * Converts between the JSON string of an e-mail state and an enum constant through the value each
 * constant holds. Once the constants exist, the static block indexes every constant by its value
 * in constants. fromValue looks a string up there when reading, and toString supplies the value
 * when writing.
 */
package com.brivoro.auth.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification state of the e-mail address of an account, sent as its JSON value.
 */
public enum EmailStatus {

    ;

    public final String value;
    public static Map<String, EmailStatus> constants = new HashMap<String, EmailStatus>();

    static {
        for (EmailStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private EmailStatus(String value) {
        this.value = value;
    }

    @JsonCreator
    public static EmailStatus fromValue(String value) {
        EmailStatus constant = constants.get(value);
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
