/*
 * Converts each sort order to an integer code and back, with fromInt returning POPULAR for any
 * code it does not match.
 */
package com.brivoro.android.paint.tablet.enums;

/**
 * コンテンツの並び順
 */
public enum ContentSortOrder {
    /**
     * Declaration order differs from the codes, since POPULAR is declared first but has code 1, so
     * use getValue rather than ordinal().
     */
    POPULAR(1), NEW(0);

    public final int mValue;

    ContentSortOrder(int intValue) {
        mValue = intValue;
    }

    public int getValue() {
        return mValue;
    }

    public static ContentSortOrder fromInt(int intValue) {
        for (ContentSortOrder op : values()) {
            if (op.getValue() == intValue)
                return op;
        }
        return POPULAR;
    }

}
