/*
 * Maps each upload status to its JSON string and back. The static block fills BY_VALUE from
 * values() when the enum loads. Jackson writes value() and reads through fromValue, which looks
 * the string up there.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Status of an upload on the upload-api. Expired and rejected uploads are not published.
 */
public enum PublishStatus {
    UPLOADED("uploaded"),
    PROCESSED("processed"),
    EXPIRED("expired"),
    REJECTED("rejected"),
    PROCESS_REJECTED("process_rejected");

    /**
     * Keyed by each constant's JSON string.
     */
    public static final Map<String, PublishStatus> BY_VALUE = new HashMap<>();

    static {
        for (PublishStatus status : values()) {
            BY_VALUE.put(status.value, status);
        }
    }

    public final String value;

    PublishStatus(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static PublishStatus fromValue(String value) {
        // An unknown string, or null, finds no entry, so the IllegalArgumentException carries that
        // string as its message.
        PublishStatus status = BY_VALUE.get(value);
        if (status == null) {
            throw new IllegalArgumentException(value);
        }
        return status;
    }
}
