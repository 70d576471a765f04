package app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * What an upload refers to (refType of the upload-api); value is its JSON string.
 */
public enum AnnounceLoader {
    ILLUSTRATION("illustration");

    public final String value;

    AnnounceLoader(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static AnnounceLoader fromValue(String value) {
        for (AnnounceLoader type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
