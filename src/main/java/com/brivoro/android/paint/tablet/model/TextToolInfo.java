package com.brivoro.android.paint.tablet.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of the text tool, kept by the paint screen between two uses of the text dialog and
 * passed to the dialog as a Parcelable argument.
 */
public class TextToolInfo implements Parcelable {

    /** Vertical writing */
    public boolean vertical;
    /** Anti-aliasing */
    public boolean antiAlias;
    /** Font position in the font spinner */
    public int fontIndex;
    /** Italic */
    public boolean italic;
    /** Bold */
    public boolean bold;
    /** Text size */
    public int textSize;
    /** Letter spacing */
    public int letterSpacing;
    /** Line spacing */
    public int lineSpacing;
    /** Id of the checked alignment radio button */
    public int alignId;
    /** Text color */
    public int color;
    /** Edge color */
    public int edgeColor;
    /** Round edge joins */
    public boolean edgeRound;
    /** Rotation in degrees */
    public int rotation;
    /** Edge width */
    public int edgeWidth;

    public TextToolInfo() {
    }

    private TextToolInfo(Parcel in) {
        vertical = in.readInt() != 0;
        antiAlias = in.readInt() != 0;
        fontIndex = in.readInt();
        italic = in.readInt() != 0;
        bold = in.readInt() != 0;
        textSize = in.readInt();
        letterSpacing = in.readInt();
        lineSpacing = in.readInt();
        alignId = in.readInt();
        color = in.readInt();
        edgeColor = in.readInt();
        edgeRound = in.readInt() != 0;
        rotation = in.readInt();
        edgeWidth = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vertical ? 1 : 0);
        dest.writeInt(antiAlias ? 1 : 0);
        dest.writeInt(fontIndex);
        dest.writeInt(italic ? 1 : 0);
        dest.writeInt(bold ? 1 : 0);
        dest.writeInt(textSize);
        dest.writeInt(letterSpacing);
        dest.writeInt(lineSpacing);
        dest.writeInt(alignId);
        dest.writeInt(color);
        dest.writeInt(edgeColor);
        dest.writeInt(edgeRound ? 1 : 0);
        dest.writeInt(rotation);
        dest.writeInt(edgeWidth);
    }

    public static final Parcelable.Creator<TextToolInfo> CREATOR = new Parcelable.Creator<TextToolInfo>() {
        @Override
        public TextToolInfo createFromParcel(Parcel in) {
            return new TextToolInfo(in);
        }

        @Override
        public TextToolInfo[] newArray(int size) {
            return new TextToolInfo[size];
        }
    };
}
