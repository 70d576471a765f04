/*
 * Status of a publishing transaction, mapped between constants and lowercase JSON strings with
 * Jackson annotations.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 公開の取引ステータスです。
 */
public enum PublishTransactionStatus {

    /**
     * 初期化中
     */
    INITIALIZING("initializing"),

    /**
     * 準備中
     */
    PREPARING("preparing"),

    /**
     * 拒否された
     */
    REJECTED("rejected"),

    /**
     * 準備完了
     */
    READY("ready"),

    /**
     * 送信済
     */
    SENT("sent"),

    /**
     * 連携済
     */
    LINKED("linked"),

    /**
     * キャンセル済
     */
    CANCELED("canceled"),

    /**
     * 削除済
     */
    DELETED("deleted");

    public final String value;
    /**
     * Keyed by wire string; "rejected", "ready" and "deleted" also appear in ArtworkStatus, but
     * each enum keeps its own map, so a value parses only into the type being read.
     */
    public static Map<String, PublishTransactionStatus> constants = new HashMap<String, PublishTransactionStatus>();

    static {
        for (PublishTransactionStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private PublishTransactionStatus(String value) {
        this.value = value;
    }

    @JsonCreator
    public static PublishTransactionStatus fromValue(String value) {
        PublishTransactionStatus constant = constants.get(value);
        if (constant == null) {
            // American spelling is required: "canceled" matches CANCELED, "cancelled" throws.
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
