/*
 * Holds every setting of one drawing brush and pushes those settings to the painting engine.
 * Fields are public and grouped by brush type: common size, opacity and pressure settings come
 * first, then option sets that only matter for the type codes that read them. A brush moves
 * between components as a Parcel, written by writeToParcel and read back by the Parcel constructor
 * in the same field order. getProperty copies the common settings plus the current type's option
 * group from another brush. convertBrush upgrades version-0 option values once and runs before
 * options are copied or sent, while setNative clears the engine's brush options and then sends the
 * common settings followed by type-specific options by index.
 */
package com.brivoro.android.paint.tablet.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.shared.text.helper.PathBuilder;
import app.paint.core.base.common.util.ArtworkIds;
import app.paint.core.base.common.util.AppUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Brush model class.
 */
public class Brush implements Parcelable {

    /**
     * Type codes stored in mType. getProperty and setNative branch on these codes, and setNative
     * passes the code itself to nSetBrushMode. AIR, ERASER and FINGER have no type-specific block
     * in setNative, so they send only the common settings; PEN adds just mIriNuki.
     */
    public static final int PEN = 0;
    public static final int WC = 1;
    public static final int AIR = 2;
    public static final int BITMAP = 3;
    public static final int SCATTER = 4;
    public static final int ERASER = 5;
    public static final int SCATTER_WC = 6;
    public static final int BLUR = 7;
    public static final int FINGER = 8;
    public static final int SCRIPT = 9;
    public static final int EDGE = 10;
    public static final int BITMAP_WC = 11;
    public static final int BITMAP_PATTERN = 12;

    /**
     * Parcelable factory. createFromParcel delegates to the Parcel constructor, so any change to
     * the write order in writeToParcel must be mirrored there.
     */
    public static final Creator<Brush> CREATOR = new Creator<Brush>() {
        @Override
        public Brush createFromParcel(Parcel in) {
            return new Brush(in);
        }

        @Override
        public Brush[] newArray(int size) {
            return new Brush[size];
        }
    };

    /**
     * Defaults for a new brush: pen type, radius 5, no minimum radius, fully opaque (1.0), with
     * width pressure, transparency pressure and soft edge all on.
     */
    public int mType = PEN;
    public String mName = null;
    public boolean mPressWidth = true; // width
    public boolean mPressTrans = true; // transparency
    public float mR = 5;
    public float mMinR = 0;
    public float mOpaque = 1.0f;
    public boolean mSoftEdge = true;
    public boolean mIriNuki = false;

    /**
     * Not written to the Parcel, so a brush rebuilt from a Parcel has no bitmap, and setNative
     * skips nSetBrushBitmap for single-bitmap brushes until one is assigned. The transient keyword
     * affects only Java serialization, not Parcel.
     */
    public transient Bitmap mBitmap = null;
    /**
     * Used both to decide multi-bitmap mode through AppUtils.isMultiBitmapName and, in that mode,
     * as the name passed with the mdp_brush directory to nSetBrushMdp.
     */
    public String mBitmapName = null;

    /**
     * A value of 0 marks option values that convertBrush has not yet rewritten. convertBrush sets
     * it to 1, so conversion runs at most once per instance. The value is parceled, so a converted
     * brush stays converted after transfer.
     */
    public int mBrushVersion = 0;

    /**
     * Watercolor options, sent as indexes 0 and 1 for WC and as 4 and 5 for BITMAP_WC.
     */
    public int mOptionWcMix = 70;
    public int mOptionWcLoad = 30;

    /**
     * Bitmap-stamp options shared by BITMAP and BITMAP_WC. BITMAP sends all seven as indexes 0 to
     * 6, with mOptionBmp1_Angle at index 2. BITMAP_WC sends only Interval, Rotate, Angle and
     * Random, as indexes 0 to 3.
     */
    public int mOptionBmp0_Interval = 50;
    public int mOptionBmp1_Rotate = 0;
    public int mOptionBmp1_Angle = 50;
    public int mOptionBmp2_Random = 100;
    public int mOptionBmp3_Apply = 1;
    public int mOptionBmp4_CJ = 0;
    public int mOptionBmp5_HJ = 0;

    /**
     * SCATTER options. The send order differs from the field order: setNative sends Strong, Size
     * and Random as 0 to 2, then Along, Angle and Rotate as 3, 4 and 5, then Apply, CJ and HJ as 6
     * to 8.
     */
    public int mOptionScat0_Strong = 10;
    public int mOptionScat1_Size = 30;
    public int mOptionScat2_Random = 40;
    public int mOptionScat3_Rotate = 100;
    public int mOptionScat3_Along  = 0;
    public int mOptionScat3_Angle  = 50;
    public int mOptionScat4_Apply = 1;
    public int mOptionScat5_CJ = 30;
    public int mOptionScat6_HJ = 0;

    /**
     * SCATTER_WC options, sent as indexes 0 to 7. They use the same Along, Angle, Rotate
     * reordering as SCATTER, followed by Mix and Load as 6 and 7.
     */
    public int mOptionScatWc0_Strong = 20;
    public int mOptionScatWc1_Size = 70;
    public int mOptionScatWc2_Random = 20;
    public int mOptionScatWc3_Rotate = 100;
    public int mOptionScatWc3_Along  = 0;
    public int mOptionScatWc3_Angle  = 50;
    public int mOptionScatWc4_Mix = 70;
    public int mOptionScatWc5_Load = 30;

    /**
     * BITMAP_PATTERN options. setNative sends Apply, Random, Direction_fix and Direction as
     * indexes 0 to 3, while the Parcel stores Direction_fix before Random.
     */
    public int mOptionPtn_Apply = 0;
    public int mOptionPtn_Random = 0;
    public int mOptionPtn_Direction = 0;
    public int mOptionPtn_Direction_fix = 0;

    /**
     * The only option for BLUR, sent as index 0.
     */
    public int mOptionBlur_Strong = 40;

    /**
     * SCRIPT settings. When mScriptPath is null or names a missing file, setNative recreates the
     * file from a bundled raw resource chosen by mArtworkId. mOptions holds script option values
     * that are sent by list position.
     */
    public Long mArtworkId = null;
    public String mScriptPath  = null;
    public List<Long> mOptions = new ArrayList<>();

    /**
     * The only option for EDGE, sent as index 0.
     */
    public int mEdgeWidth = 25;

    /**
     * Not parceled. It is recomputed from the bitmap name each time getProperty or setNative
     * handles a bitmap-based type, so its stored value reflects the last such call.
     */
    public boolean mIsMulti = false;
    /**
     * Default constructor
     */
    public Brush() {
        // Every other field keeps its declared default, and mBrushVersion stays 0.
        mType = PEN;
        mName = "Noname";
    }

    /**
     * Constructor
     *
     * @param type  type of brush
     * @param pressWidth indicates whether the stroke is created with width pressure.
     * @param pressTrans indicates whether the stroke is created with transparency pressure.
     * @param softEdge indicates whether the stroke is created with soft edge.
     * @param r width
     * @param minR min width
     * @param opaque brush opaque
     * @param name brush name
     */
    public Brush(int type, boolean pressWidth, boolean pressTrans, boolean softEdge, float r, float minR, float opaque, String name) {
        // Sets only the common settings. mIriNuki, the bitmap fields and all type options keep
        // their declared defaults, and mBrushVersion stays 0.
        mType = type;
        mName = name;
        mPressWidth = pressWidth;
        mPressTrans = pressTrans;
        mSoftEdge = softEdge;
        mR = r;
        mMinR = minR;
        mOpaque = opaque;
    }

    /**
     * Upgrades version-0 option values for the BITMAP, BITMAP_WC, SCATTER and SCATTER_WC types.
     * Each of these gets its angle reset to 50, and the scatter types also get Along reset to 0.
     * The random or rotate value becomes 0 if it was 0 and 100 otherwise. For example, a version-0
     * SCATTER brush with Rotate 35 ends with Rotate 100, Along 0, Angle 50 and version 1, and a
     * second call changes nothing.
     */
    public void convertBrush() {
        if (mBrushVersion == 0) {
            if (this.mType == BITMAP) {
                this.mOptionBmp1_Angle = 50;
                if (this.mOptionBmp2_Random == 0) {
                    this.mOptionBmp2_Random = 0;
                } else {
                    this.mOptionBmp2_Random = 100;
                }
            }
            if (this.mType == BITMAP_WC) {
                this.mOptionBmp1_Angle = 50;
                if (this.mOptionBmp2_Random == 0) {
                    this.mOptionBmp2_Random = 0;
                } else {
                    this.mOptionBmp2_Random = 100;
                }
            }
            if (this.mType == SCATTER) {
                this.mOptionScat3_Along = 0;
                this.mOptionScat3_Angle = 50;
                if (this.mOptionScat3_Rotate==0) {
                    this.mOptionScat3_Rotate = 0;
                } else {
                    this.mOptionScat3_Rotate = 100;
                }
            }
            if (this.mType == SCATTER_WC) {
                this.mOptionScatWc3_Along = 0;
                this.mOptionScatWc3_Angle = 50;
                if (this.mOptionScatWc3_Rotate==0) {
                    this.mOptionScatWc3_Rotate = 0;
                } else {
                    this.mOptionScatWc3_Rotate = 100;
                }
            }
            // Set for every type, so even a PEN brush is marked as converted and later calls skip
            // all branches.
            mBrushVersion = 1;
        }
    }


    /**
     * Constructor
     *
     * @param in Parcel object which has information about the brush.
     */
    @SuppressWarnings("unchecked")
    public Brush(Parcel in) {
        // Each read must match the type and position of the corresponding write in writeToParcel.
        // A Parcel carries no field names, so a single mismatch shifts every later value.
        mType = in.readInt();
        mName = in.readString();
        // Booleans travel as one byte written as 1 or 0, and any nonzero byte reads back as true.
        mPressWidth = in.readByte() != 0;
        mPressTrans = in.readByte() != 0;
        mR = in.readFloat();
        mMinR = in.readFloat();
        mOpaque = in.readFloat();
        mSoftEdge = in.readByte() != 0;
        mIriNuki = in.readByte() != 0;
        mBitmapName = in.readString();
        mOptionWcMix = in.readInt();
        mOptionWcLoad = in.readInt();
        mOptionBmp0_Interval = in.readInt();
        mOptionBmp1_Rotate = in.readInt();
        mOptionBmp2_Random = in.readInt();
        mOptionBmp3_Apply = in.readInt();
        mOptionBmp4_CJ  = in.readInt();
        mOptionBmp5_HJ  = in.readInt();
        mOptionScat0_Strong = in.readInt();
        mOptionScat1_Size = in.readInt();
        mOptionScat2_Random = in.readInt();
        mOptionScat3_Rotate = in.readInt();
        mOptionScat4_Apply = in.readInt();
        mOptionScat5_CJ = in.readInt();
        mOptionScat6_HJ = in.readInt();
        mOptionScatWc0_Strong = in.readInt();
        mOptionScatWc1_Size = in.readInt();
        mOptionScatWc2_Random = in.readInt();
        mOptionScatWc3_Rotate = in.readInt();
        mOptionScatWc4_Mix = in.readInt();
        mOptionScatWc5_Load = in.readInt();
        mOptionBlur_Strong = in.readInt();
        // readValue, paired with writeValue, lets a null artwork id survive the round trip, which
        // a primitive long read could not.
        mArtworkId = (Long) in.readValue(Long.class.getClassLoader());
        mScriptPath = in.readString();
        // A fresh list is created because readList adds elements into the list it is given rather
        // than replacing that list's contents.
        mOptions = new ArrayList<>();
        // read in the same order as writeToParcel writes
        in.readList(mOptions, List.class.getClassLoader());
        mEdgeWidth = in.readInt();
        mOptionPtn_Apply = in.readInt();
        mOptionPtn_Direction_fix = in.readInt();
        mOptionPtn_Random = in.readInt();
        mOptionPtn_Direction = in.readInt();

        // The version and the angle and along fields come last in both methods. A version-0 brush
        // read here still holds its unconverted values until convertBrush runs.
        mBrushVersion = in.readInt();
        mOptionBmp1_Angle = in.readInt();
        mOptionScat3_Along = in.readInt();
        mOptionScat3_Angle = in.readInt();
        mOptionScatWc3_Along = in.readInt();
        mOptionScatWc3_Angle = in.readInt();

    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write information about the brush to a Parcel object.
     *
     * @param dest Parcel object which stores information about the brush.
     * @param flags Additional flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that Brush(Parcel) reads back. mBitmap and
        // mIsMulti are not written. The options list goes through writeList, so each Long element
        // carries its own type tag.
        dest.writeInt(mType);
        dest.writeString(mName);
        dest.writeByte(mPressWidth ? (byte) 1 : 0);
        dest.writeByte(mPressTrans ? (byte) 1 : 0);
        dest.writeFloat(mR);
        dest.writeFloat(mMinR);
        dest.writeFloat(mOpaque);
        dest.writeByte(mSoftEdge ? (byte) 1 : 0);
        dest.writeByte(mIriNuki ? (byte) 1 : 0);
        dest.writeString(mBitmapName);
        dest.writeInt(mOptionWcMix);
        dest.writeInt(mOptionWcLoad);
        dest.writeInt(mOptionBmp0_Interval);
        dest.writeInt(mOptionBmp1_Rotate);
        dest.writeInt(mOptionBmp2_Random);
        dest.writeInt(mOptionBmp3_Apply);
        dest.writeInt(mOptionBmp4_CJ);
        dest.writeInt(mOptionBmp5_HJ);
        dest.writeInt(mOptionScat0_Strong);
        dest.writeInt(mOptionScat1_Size);
        dest.writeInt(mOptionScat2_Random);
        dest.writeInt(mOptionScat3_Rotate);
        dest.writeInt(mOptionScat4_Apply);
        dest.writeInt(mOptionScat5_CJ);
        dest.writeInt(mOptionScat6_HJ);
        dest.writeInt(mOptionScatWc0_Strong);
        dest.writeInt(mOptionScatWc1_Size);
        dest.writeInt(mOptionScatWc2_Random);
        dest.writeInt(mOptionScatWc3_Rotate);
        dest.writeInt(mOptionScatWc4_Mix);
        dest.writeInt(mOptionScatWc5_Load);
        dest.writeInt(mOptionBlur_Strong);
        dest.writeValue(mArtworkId);
        dest.writeString(mScriptPath);
        dest.writeList(mOptions);
        dest.writeInt(mEdgeWidth);
        dest.writeInt(mOptionPtn_Apply);
        dest.writeInt(mOptionPtn_Direction_fix);
        dest.writeInt(mOptionPtn_Random);
        dest.writeInt(mOptionPtn_Direction);

        dest.writeInt(mBrushVersion);
        dest.writeInt(mOptionBmp1_Angle);
        dest.writeInt(mOptionScat3_Along);
        dest.writeInt(mOptionScat3_Angle);
        dest.writeInt(mOptionScatWc3_Along);
        dest.writeInt(mOptionScatWc3_Angle);
    }

    /**
     * Copy property from src instance.
     *
     * @param src source instance
     */
    public void getProperty(Brush src) {
        // Common settings, including mBrushVersion, are copied for every type. Only the option
        // group of the copied type follows, so option groups for other types keep this brush's own
        // values.
        mType = src.mType;
        mName = src.mName;
        mPressWidth = src.mPressWidth;
        mPressTrans = src.mPressTrans;
        mR = src.mR;
        mMinR = src.mMinR;
        mOpaque = src.mOpaque;
        mSoftEdge = src.mSoftEdge;
        mIriNuki = src.mIriNuki;
        mBrushVersion = src.mBrushVersion;
        if (mType == WC) {
            mOptionWcMix = src.mOptionWcMix;
            mOptionWcLoad = src.mOptionWcLoad;
        }
        // Bitmap-based types share one pattern. Here the multi check reads the name from src, the
        // name always comes from src, and the bitmap reference is shared only in the
        // single case.
        if (mType == BITMAP) {
            // When the name is multi, mBitmap is not replaced and keeps whatever this brush
            // already held.
            mIsMulti = AppUtils.isMultiBitmapName(src.mBitmapName);
            if (!mIsMulti) {
                mBitmap = src.mBitmap;
                mBitmapName = src.mBitmapName;
            } else {
                mBitmapName = src.mBitmapName;
            }
            // src is converted in place before its options are read. The copied option values are
            // therefore already converted, even though mBrushVersion was copied from src
            // beforehand.
            src.convertBrush();
            mOptionBmp0_Interval = src.mOptionBmp0_Interval;
            mOptionBmp1_Rotate = src.mOptionBmp1_Rotate;
            mOptionBmp1_Angle = src.mOptionBmp1_Angle;
            mOptionBmp2_Random = src.mOptionBmp2_Random;
            mOptionBmp3_Apply = src.mOptionBmp3_Apply;
            mOptionBmp4_CJ = src.mOptionBmp4_CJ;
            mOptionBmp5_HJ = src.mOptionBmp5_HJ;
        }
        if (mType == SCATTER) {
            mIsMulti = AppUtils.isMultiBitmapName(src.mBitmapName);
            if (!mIsMulti) {
                mBitmap = src.mBitmap;
                mBitmapName = src.mBitmapName;
            } else {
                mBitmapName = src.mBitmapName;
            }
            src.convertBrush();
            mOptionScat0_Strong = src.mOptionScat0_Strong;
            mOptionScat1_Size = src.mOptionScat1_Size;
            mOptionScat2_Random = src.mOptionScat2_Random;
            mOptionScat3_Rotate = src.mOptionScat3_Rotate;
            mOptionScat3_Along  = src.mOptionScat3_Along;
            mOptionScat3_Angle  = src.mOptionScat3_Angle;
            mOptionScat4_Apply = src.mOptionScat4_Apply;
            mOptionScat5_CJ = src.mOptionScat5_CJ;
            mOptionScat6_HJ = src.mOptionScat6_HJ;
        }
        if (mType == SCATTER_WC) {
            mIsMulti = AppUtils.isMultiBitmapName(src.mBitmapName);
            if (!mIsMulti) {
                mBitmap = src.mBitmap;
                mBitmapName = src.mBitmapName;
            } else {
                mBitmapName = src.mBitmapName;
            }
            src.convertBrush();
            mOptionScatWc0_Strong = src.mOptionScatWc0_Strong;
            mOptionScatWc1_Size = src.mOptionScatWc1_Size;
            mOptionScatWc2_Random = src.mOptionScatWc2_Random;
            mOptionScatWc3_Along = src.mOptionScatWc3_Along;
            mOptionScatWc3_Angle = src.mOptionScatWc3_Angle;
            mOptionScatWc3_Rotate = src.mOptionScatWc3_Rotate;
            mOptionScatWc4_Mix = src.mOptionScatWc4_Mix;
            mOptionScatWc5_Load = src.mOptionScatWc5_Load;
        }
        if (mType == BLUR) {
            mOptionBlur_Strong = src.mOptionBlur_Strong;
        }
        if (mType == SCRIPT) {
            mArtworkId = src.mArtworkId;
            mScriptPath = src.mScriptPath;
            // The options list is shared by reference with src, so later changes to that list show
            // up in both brushes.
            mOptions = src.mOptions;
        }
        if (mType == EDGE) {
            mEdgeWidth = src.mEdgeWidth;
        }
        if (mType == BITMAP_WC) {
            mIsMulti = AppUtils.isMultiBitmapName(src.mBitmapName);
            if (!mIsMulti) {
                mBitmap = src.mBitmap;
                mBitmapName = src.mBitmapName;
            } else {
                mBitmapName = src.mBitmapName;
            }
            src.convertBrush();
            mOptionBmp0_Interval = src.mOptionBmp0_Interval;
            mOptionBmp1_Rotate = src.mOptionBmp1_Rotate;
            mOptionBmp1_Angle = src.mOptionBmp1_Angle;
            mOptionBmp2_Random = src.mOptionBmp2_Random;
            mOptionWcMix = src.mOptionWcMix;
            mOptionWcLoad = src.mOptionWcLoad;
        }
        // Unlike the other bitmap types, this branch makes no convertBrush call; convertBrush has
        // no BITMAP_PATTERN branch anyway.
        if (mType == BITMAP_PATTERN) {
            mIsMulti = AppUtils.isMultiBitmapName(src.mBitmapName);
            if (!mIsMulti) {
                mBitmap = src.mBitmap;
                mBitmapName = src.mBitmapName;
            } else {
                mBitmapName = src.mBitmapName;
            }
            mOptionPtn_Apply = src.mOptionPtn_Apply;
            mOptionPtn_Direction_fix = src.mOptionPtn_Direction_fix;
            mOptionPtn_Random = src.mOptionPtn_Random;
            mOptionPtn_Direction = src.mOptionPtn_Direction;
        }
    }

    /**
     * Set brush settings to native layer.
     *
     * @param context Context
     */
    public void setNative(Context context) {
        // Runs before anything else, so the option values sent below start from a cleared set.
        // Every call then resends all common settings.
        PaintActivity.nClearBrushOption();
        PaintActivity.nSetBrushMode(mType);
        PaintActivity.nSetBrushPressWidth(mPressWidth);
        PaintActivity.nSetBrushPressTrans(mPressTrans);
        PaintActivity.nSetBrushSize((float)mR);
        PaintActivity.nSetBrushMinR((float)mMinR);
        PaintActivity.nSetBrushOpaque((float)mOpaque);
        // Reset to (-1, -1) for every brush type, before any script is set.
        PaintActivity.nScriptMarkPoint(-1, -1);
        PaintActivity.nSetBrushSoftEdge(mSoftEdge);
        // Forced off for every type, then turned on again only for a PEN brush whose mIriNuki is
        // set.
        PaintActivity.nSetBrushIriNuki(false);
        if (mType == PEN) {
            PaintActivity.nSetBrushIriNuki(mIriNuki);
        }
        if (mType == WC) {
            PaintActivity.nSetBrushOption(0, mOptionWcMix);
            PaintActivity.nSetBrushOption(1, mOptionWcLoad);
        }
        if (mType == BITMAP) {
            // Multi mode is decided from the name on each call. A single-bitmap brush sends
            // mBitmap only when it is non-null. A multi brush sends the mdp_brush directory path
            // together with the name, and sends nothing if the name is null.
            mIsMulti = AppUtils.isMultiBitmapName(mBitmapName);
            if (!mIsMulti) {
                if (mBitmap != null) {
                    PaintActivity.nSetBrushBitmap(mBitmap);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                String ss = PathBuilder.buildPath(context, sb, "/mdp_brush", "/");
                if (mBitmapName != null) {
                    PaintActivity.nSetBrushMdp(ss, mBitmapName);
                }
            }
            // Runs before sending, so a version-0 brush sends the converted angle and random
            // values rather than its stored ones.
            convertBrush();
            PaintActivity.nSetBrushOption(0, mOptionBmp0_Interval);
            PaintActivity.nSetBrushOption(1, mOptionBmp1_Rotate);
            PaintActivity.nSetBrushOption(2, mOptionBmp1_Angle);
            PaintActivity.nSetBrushOption(3, mOptionBmp2_Random);
            PaintActivity.nSetBrushOption(4, mOptionBmp3_Apply);
            PaintActivity.nSetBrushOption(5, mOptionBmp4_CJ);
            PaintActivity.nSetBrushOption(6, mOptionBmp5_HJ);
        }
        if (mType == SCATTER) {
            mIsMulti = AppUtils.isMultiBitmapName(mBitmapName);
            if (!mIsMulti) {
                if (mBitmap != null) {
                    PaintActivity.nSetBrushBitmap(mBitmap);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                String ss = PathBuilder.buildPath(context, sb, "/mdp_brush", "/");
                if (mBitmapName != null) {
                    PaintActivity.nSetBrushMdp(ss, mBitmapName);
                }
            }
            convertBrush();
            PaintActivity.nSetBrushOption(0, mOptionScat0_Strong);
            PaintActivity.nSetBrushOption(1, mOptionScat1_Size);
            PaintActivity.nSetBrushOption(2, mOptionScat2_Random);
            // These go out as 3, 4 and 5, which matches neither the field order nor the Parcel
            // order. The index, not the field order, decides which option each value fills, so
            // keep this mapping when editing.
            PaintActivity.nSetBrushOption(3, mOptionScat3_Along);
            PaintActivity.nSetBrushOption(4, mOptionScat3_Angle);
            PaintActivity.nSetBrushOption(5, mOptionScat3_Rotate);
            PaintActivity.nSetBrushOption(6, mOptionScat4_Apply);
            PaintActivity.nSetBrushOption(7, mOptionScat5_CJ);
            PaintActivity.nSetBrushOption(8, mOptionScat6_HJ);
        }
        if (mType == SCATTER_WC) {
            mIsMulti = AppUtils.isMultiBitmapName(mBitmapName);
            if (!mIsMulti) {
                if (mBitmap != null) {
                    PaintActivity.nSetBrushBitmap(mBitmap);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                String ss = PathBuilder.buildPath(context, sb, "/mdp_brush", "/");
                if (mBitmapName != null) {
                    PaintActivity.nSetBrushMdp(ss, mBitmapName);
                }
            }
            convertBrush();
            PaintActivity.nSetBrushOption(0, mOptionScatWc0_Strong);
            PaintActivity.nSetBrushOption(1, mOptionScatWc1_Size);
            PaintActivity.nSetBrushOption(2, mOptionScatWc2_Random);
            PaintActivity.nSetBrushOption(3, mOptionScatWc3_Along);
            PaintActivity.nSetBrushOption(4, mOptionScatWc3_Angle);
            PaintActivity.nSetBrushOption(5, mOptionScatWc3_Rotate);
            PaintActivity.nSetBrushOption(6, mOptionScatWc4_Mix);
            PaintActivity.nSetBrushOption(7, mOptionScatWc5_Load);
        }
        if (mType == BLUR) {
            PaintActivity.nSetBrushOption(0, mOptionBlur_Strong);
        }
        if (mType == SCRIPT) {
            // The script file is recreated when the path is null or the file no longer exists, but
            // only for a non-null artwork id matching one of the three listed ids. Any other id
            // leaves mScriptPath unchanged and possibly null, in which case no script or options
            // are sent.
            if ((mScriptPath == null || !AppUtils.isFileExists(mScriptPath)) && mArtworkId != null) {
                if (mArtworkId.equals(ArtworkIds.ID_GPEN)) {
                    mScriptPath = AppUtils.copyRawToFile(context, R.raw.script_gpen , "script_gpen");
                } else if (mArtworkId.equals(ArtworkIds.ID_MAPPING_PEN)) {
                    mScriptPath = AppUtils.copyRawToFile(context, R.raw.script_mapping_pen , "script_mapping_pen");
                } else if (mArtworkId.equals(ArtworkIds.ID_ROTATION_SYMMETRY)) {
                    mScriptPath = AppUtils.copyRawToFile(context, R.raw.script_rotation_symmetry , "script_rotation_symmetry");
                }
            }
            if (mScriptPath != null) {
                PaintActivity.nSetBrushScript(mScriptPath);
                if (mOptions != null) {
                    for (int i = 0; i < mOptions.size(); i++) {
                        // Options are sent by list position, so element 0 fills index 0 and so on.
                        // An empty list sends no options.
                        PaintActivity.nSetBrushOption(i, mOptions.get(i).intValue());
                    }
                }
            }
        }
        if (mType == EDGE) {
            PaintActivity.nSetBrushOption(0, mEdgeWidth);
        }
        if (mType == BITMAP_WC) {
            mIsMulti = AppUtils.isMultiBitmapName(mBitmapName);
            if (!mIsMulti) {
                if (mBitmap != null) {
                    PaintActivity.nSetBrushBitmap(mBitmap);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                String ss = PathBuilder.buildPath(context, sb, "/mdp_brush", "/");
                if (mBitmapName != null) {
                    PaintActivity.nSetBrushMdp(ss, mBitmapName);
                }
            }
            convertBrush();
            // Sends the four stamp options first, then watercolor Mix and Load as 4 and 5. The
            // Apply, CJ and HJ stamp fields are not sent for this type.
            PaintActivity.nSetBrushOption(0, mOptionBmp0_Interval);
            PaintActivity.nSetBrushOption(1, mOptionBmp1_Rotate);
            PaintActivity.nSetBrushOption(2, mOptionBmp1_Angle);
            PaintActivity.nSetBrushOption(3, mOptionBmp2_Random);
            PaintActivity.nSetBrushOption(4, mOptionWcMix);
            PaintActivity.nSetBrushOption(5, mOptionWcLoad);
        }
        if (mType == BITMAP_PATTERN) {
            mIsMulti = AppUtils.isMultiBitmapName(mBitmapName);
            if (!mIsMulti) {
                if (mBitmap != null) {
                    PaintActivity.nSetBrushBitmap(mBitmap);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                String ss = PathBuilder.buildPath(context, sb, "/mdp_brush", "/");
                if (mBitmapName != null) {
                    PaintActivity.nSetBrushMdp(ss, mBitmapName);
                }
            }
            // Soft edge is sent again here, after the bitmap. The pattern options follow, with
            // Random at index 1 and Direction_fix at index 2, and no convertBrush call comes
            // before them.
            PaintActivity.nSetBrushSoftEdge(mSoftEdge);
            PaintActivity.nSetBrushOption(0, mOptionPtn_Apply);
            PaintActivity.nSetBrushOption(1, mOptionPtn_Random);
            PaintActivity.nSetBrushOption(2, mOptionPtn_Direction_fix);
            PaintActivity.nSetBrushOption(3, mOptionPtn_Direction);
        }
    }

}
