/*
 * Maps a provider's JSON string to an enum constant and back, using the value stored in each
 * constant.
 */
package com.brivoro.auth.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Social login provider of an account, sent as its JSON value.
 */
public enum Provider {

    ;

    public final String value;
    /**
     * Declared before the static block so it already exists when the block fills it; enum
     * constants are built before either.
     */
    public static Map<String, Provider> constants = new HashMap<String, Provider>();

    static {
        for (Provider c : values()) {
            constants.put(c.value, c);
        }
    }

    private Provider(String value) {
        this.value = value;
    }

    @JsonCreator
    public static Provider fromValue(String value) {
        Provider constant = constants.get(value);
        if (constant == null) {
            // A null or unknown value throws, with that value as the message.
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
