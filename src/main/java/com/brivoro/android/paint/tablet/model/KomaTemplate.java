/*
 * Pairs a panel layout id with a display name and lets Android pass it between components as a
 * Parcelable.
 */
package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * コマ割りのテンプレート
 */
public class KomaTemplate implements Parcelable {

    /**
     * IDを保持する
     */
    public int layoutId;
    /**
     * アイテム名を保持する
     */
    public String name;

    public KomaTemplate(int id, String n) {
        layoutId = id;
        name = n;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes layoutId and then name; the private Parcel constructor must read them in this
        // same order.
        dest.writeInt(layoutId);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<KomaTemplate> CREATOR = new Parcelable.Creator<KomaTemplate>() {
        @Override
        public KomaTemplate createFromParcel(Parcel in) {
            return new KomaTemplate(in);
        }

        @Override
        public KomaTemplate[] newArray(int size) {
            return new KomaTemplate[size];
        }
    };

    /**
     * Reached only through CREATOR; reads the int first, then the string.
     */
    private KomaTemplate(Parcel in) {
        layoutId = in.readInt();
        name = in.readString();
    }
}
