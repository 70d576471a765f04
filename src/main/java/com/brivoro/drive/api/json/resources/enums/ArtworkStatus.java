/*
 * Maps artwork status constants to the lowercase or camelCase strings carried in JSON, with a
 * static lookup from string back to constant.
 */
package com.brivoro.drive.api.json.resources.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * BrivoRo Paintの作品ステータスです。
 */
public enum ArtworkStatus {

    /**
     * 予約済
     */
    RESERVED("reserved"),

    /**
     * 処理中
     */
    PROCESSING("processing"),

    /**
     * 拒否された
     */
    REJECTED("rejected"),

    /**
     * 準備完了
     */
    READY("ready"),

    /**
     * ロックされています
     */
    LOCKED("locked"),

    /**
     * 削除済み
     */
    DELETED("deleted"),

    /**
     * 物理削除中
     */
    PHYSICAL_DELETING("physicalDeleting");

    public final String value;
    /**
     * Filled once by the static block after every constant exists; keys are the wire strings, so
     * each value must stay unique or a later put overwrites the earlier entry.
     */
    public static Map<String, ArtworkStatus> constants = new HashMap<String, ArtworkStatus>();

    static {
        for (ArtworkStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private ArtworkStatus(String value) {
        this.value = value;
    }

    public static ArtworkStatus fromValue(String value) {
        ArtworkStatus constant = constants.get(value);
        // Lookup is exact, so "Ready" or null finds nothing and throws with the input as message.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Carries no Jackson annotations; it returns the wire string, e.g. PHYSICAL_DELETING gives
     * "physicalDeleting".
     */
    @Override
    public String toString() {
        return value;
    }

}
