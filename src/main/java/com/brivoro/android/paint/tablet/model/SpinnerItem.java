/*
 * Pairs an id with display text for list or spinner widgets; toString returns the text, so
 * adapters that render items by toString show it.
 */
package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表示用情報を持つアイテム
 *
 */
public class SpinnerItem implements Parcelable {

	/** ID */
	public Long id;
	/** テキスト */
	public String text;

	public SpinnerItem(Long id, String text, boolean check) {
		this.id = id;
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the boxed id with writeValue so null survives, then the text; the Parcel
		// constructor reads in the same order.
		dest.writeValue(id);
		dest.writeString(text);
	}

	public static final Parcelable.Creator<SpinnerItem> CREATOR = new Parcelable.Creator<SpinnerItem>() {
		@Override
		public SpinnerItem createFromParcel(Parcel in) {
			return new SpinnerItem(in);
		}

		@Override
		public SpinnerItem[] newArray(int size) {
			return new SpinnerItem[size];
		}
	};

	private SpinnerItem(Parcel in) {
		id = (Long) in.readValue(Long.class.getClassLoader());
		text = in.readString();
	}
}
