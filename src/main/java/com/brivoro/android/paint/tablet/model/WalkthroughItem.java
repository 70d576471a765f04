/*
 * Holds one walkthrough step: its number, its message text and a checked flag, parceled so Android
 * can pass it between components.
 */
package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ウォークスルーのアイテム
 */
public class WalkthroughItem implements Parcelable {

    /**
     * 番号
     */
    public int step;
    /**
     * メッセージ
     */
    public String message;
    /**
     * チェック状態
     */
    public boolean checked;


    /**
     * Starts unchecked, the same as calling the three-argument constructor with false.
     */
    public WalkthroughItem(int i, String m) {
        step = i;
        message = m;
        checked = false;
    }

    /**
     * Takes the checked state as given, so a step can be built already ticked.
     */
    public WalkthroughItem(int i, String m, boolean c) {
        step = i;
        message = m;
        checked = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // step, message, then checked; this order must match the reads in the Parcel constructor.
        dest.writeInt(step);
        dest.writeString(message);
        // checked is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Parcelable.Creator<WalkthroughItem> CREATOR = new Parcelable.Creator<WalkthroughItem>() {
        @Override
        public WalkthroughItem createFromParcel(Parcel in) {
            return new WalkthroughItem(in);
        }

        @Override
        public WalkthroughItem[] newArray(int size) {
            return new WalkthroughItem[size];
        }
    };

    /**
     * Reads step, message and then checked, the order writeToParcel uses.
     */
    private WalkthroughItem(Parcel in) {
        step = in.readInt();
        message = in.readString();
        // Any nonzero byte reads as true, so only 0 restores false.
        checked = in.readByte() != 0;
    }
}
