/*
 * Carries one material entry, its type, id, label, file name and DPI, and lets Android pass it as
 * a Parcelable. The boxed Long fields may be null and come back as null through writeValue and
 * readValue, and the type is stored by enum ordinal with -1 standing for null.
 */
package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivoro.drive.api.json.resources.enums.MaterialType;

/**
 * Materialオブジェクト
 *
 */
public class MaterialItem implements Parcelable {

	/** Material種別 */
	public MaterialType materialType;
	/** Materialを一意に識別可能なID */
	public Long id;
	/** 表示用名称 */
	public String label;
	/** ファイル名 */
	public String fileName;
	/** DPI */
	public Long dpi;

	public MaterialItem(MaterialType materialType, Long id, String label, String fileName, Long dpi) {
		this.materialType = materialType;
		this.id = id;
		this.label = label;
		this.fileName = fileName;
		this.dpi = dpi;
	}

	public Long getDpi() {
		return dpi;
	}

	public String getFileName() {
		return fileName;
	}

	public Long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public MaterialType getMaterialType() {
		return materialType;
	}

	public void setDpi(Long dpi) {
		this.dpi = dpi;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMaterialType(MaterialType materialType) {
		this.materialType = materialType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Stores the ordinal, so a parcel can be read back only against the same MaterialType
		// declaration order; a null type becomes -1.
		dest.writeInt(materialType == null ? -1 : materialType.ordinal());
		dest.writeValue(id);
		dest.writeString(label);
		dest.writeString(fileName);
		dest.writeValue(dpi);
	}

	public static final Parcelable.Creator<MaterialItem> CREATOR = new Parcelable.Creator<MaterialItem>() {
		@Override
		public MaterialItem createFromParcel(Parcel in) {
			return new MaterialItem(in);
		}

		@Override
		public MaterialItem[] newArray(int size) {
			return new MaterialItem[size];
		}
	};

	public MaterialItem(Parcel in) {
		// Enumは ordinal で管理
		int enumOrdinal = in.readInt();
		// Maps -1 back to null; any other value indexes values() directly, so an ordinal beyond
		// the array throws ArrayIndexOutOfBoundsException.
		materialType = enumOrdinal == -1 ? null : MaterialType.values()[enumOrdinal];

		// readValue returns what writeValue stored, including null, so the cast keeps a missing id
		// as null; the read order mirrors writeToParcel.
		id = (Long) in.readValue(Long.class.getClassLoader());
		label = in.readString();
		fileName = in.readString();
		dpi = (Long) in.readValue(Long.class.getClassLoader());
	}
}
