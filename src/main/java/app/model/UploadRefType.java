package app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * What an upload refers to (refType of the upload-api); value is its JSON string.
 */
public enum UploadRefType {
    ILLUSTRATION("illustration");

    public final String value;

    UploadRefType(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static UploadRefType fromValue(String value) {
        for (UploadRefType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
