/*
 * Holds one video entry, its index, title and URL, as a Parcelable so Android can pass it between
 * components.
 */
package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 動画のアイテム
 */
public class MovieItem implements Parcelable {

    /**
     * 番号
     */
    public int index;
    /**
     * URL
     */
    public String url;
    /**
     * タイトル
     */
    public String title;

    /**
     * The arguments come in index, title, url order while the fields and the parcel use index,
     * url, title, so swapping the two strings here goes unnoticed by the compiler.
     */
    public MovieItem(int i, String t, String u) {
        index = i;
        url = u;
        title = t;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(url);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<MovieItem> CREATOR = new Parcelable.Creator<MovieItem>() {
        @Override
        public MovieItem createFromParcel(Parcel in) {
            return new MovieItem(in);
        }

        @Override
        public MovieItem[] newArray(int size) {
            return new MovieItem[size];
        }
    };

    /**
     * Reads url before title to match writeToParcel.
     */
    private MovieItem(Parcel in) {
        index = in.readInt();
        url = in.readString();
        title = in.readString();
    }
}
