/*
 * Publishing channel for artwork, with a single constant, converted to and from its JSON string.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 作品の公開チャンネルです。
 */
public enum PublisherChannel {

    /**
     * ジャンプルーキー
     */
    JUMPROOKIE("jumprookie");

    public final String value;
    /**
     * Holds one entry, so every other input to fromValue throws.
     */
    public static Map<String, PublisherChannel> constants = new HashMap<String, PublisherChannel>();

    static {
        for (PublisherChannel c : values()) {
            constants.put(c.value, c);
        }
    }

    private PublisherChannel(String value) {
        this.value = value;
    }

    @JsonCreator
    public static PublisherChannel fromValue(String value) {
        PublisherChannel constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Jackson writes this value in place of the constant name.
        return value;
    }

}
