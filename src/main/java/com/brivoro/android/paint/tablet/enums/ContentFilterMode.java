/*
 * Maps each content filter mode to a fixed integer code and back; fromInt scans all constants in
 * turn and falls back to NONE for any code none of them carries.
 */
package com.brivoro.android.paint.tablet.enums;

/**
 * コンテンツのフィルターモード
 */
public enum ContentFilterMode {
    NONE(0), KEYWORD(1), TAG(2), FAVORITE(3), FOLLOW(4);

    public final int mValue;

    ContentFilterMode(int intValue) {
        mValue = intValue;
    }

    public int getValue() {
        return mValue;
    }

    public static ContentFilterMode fromInt(int intValue) {
        for (ContentFilterMode op : values()) {
            if (op.getValue() == intValue)
                return op;
        }
        return NONE;
    }
}
