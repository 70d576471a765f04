/*
 * Holds a sort key id and its label for the illustration and manga lists, parceled so Android can
 * pass it between screens.
 */
package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * イラスト、マンガ一覧のソート用ID
 */
public class SortInfo implements Parcelable {

	/**
	 * ソートキー
	 */
    public Long sortId;
	/**
	 * ソートキーのラベル名
	 */
    public String sortName;

    /**
     * The no-argument constructor leaves both sortId and sortName null.
     */
    public SortInfo(){}

	public SortInfo(Long id, String n) {
		sortId = id;
		sortName = n;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue keeps a null sortId as null on the way back through readValue.
		dest.writeValue(sortId);
		dest.writeString(sortName);
	}

	public static final Parcelable.Creator<SortInfo> CREATOR = new Parcelable.Creator<SortInfo>() {
		@Override
		public SortInfo createFromParcel(Parcel in) {
			return new SortInfo(in);
		}

		@Override
		public SortInfo[] newArray(int size) {
			return new SortInfo[size];
		}
	};

	private SortInfo(Parcel in) {
		sortId = (Long) in.readValue(Long.class.getClassLoader());
		sortName = in.readString();
	}
}
