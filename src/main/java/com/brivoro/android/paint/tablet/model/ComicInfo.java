/*
 * Holds the settings used to set up a comic canvas as public fields with plain getters and
 * setters. Each setter stores its argument unchanged, and no method checks ranges or keeps fields
 * in step, so the outer and inner frame sizes only start equal to the canvas size and do not
 * follow later changes. The defaults describe a 1000 by 1414 canvas at 350 DPI, no bleed, a frame
 * line width of 10, and every flag off. toString prints every field for logs.
 */
package com.brivoro.android.paint.tablet.model;

/**
 * Every field is public, so callers may assign them directly; the setters add nothing, so either
 * path leaves the same state.
 */
public class ComicInfo {

    // キャンバスの幅
    public int mWidth = 1000;
    // キャンバスの高さ
    public int mHeight = 1414;
    // DPI
    public int mDpi = 350;
    // 外枠の幅
    public int mOutSideWidth = 1000;
    // 外枠の高さ
    public int mOutSideHeight = 1414;
    // 内枠の幅
    public int mInSideWidth = 1000;
    // 内枠の高さ
    public int mInSideHeight = 1414;
    // ドブの幅
    public int mBleed = 0;
    // コマの枠線
    public int mFrameWidth = 10;
    // 表紙のサイズ
    public int mBookCoverWidth = 0;
    // 見開き表示
    public boolean mSpread = false;
    // デフォルトコマ
    public boolean mDefaultKoma = false;
    // コマID
    public int mKoma = 0;
    // コマラスタライズ
    public boolean mKomaRasterrize = false;
    // トンボ
    public boolean mTombo = false;
    // 背景クリア
    public boolean mBgClear = false;
    // 背景色
    public int mColor = 0xFFFFFFFF;
    // 初期レイヤー
    public int mInitLayer = 0x0020;

    public ComicInfo() {
    }

    /**
     * Returns the stored bleed; setBleed does not clamp it, so zero or negative values come back
     * as set.
     */
    public int getBleed() {
        return mBleed;
    }

    public int getBookCoverWidth() {
        return mBookCoverWidth;
    }

    /**
     * The default 0xFFFFFFFF sets all 32 bits, so as a signed int it reads -1, which is how
     * toString prints it.
     */
    public int getColor() {
        return mColor;
    }

    public int getDpi() {
        return mDpi;
    }

    public int getFrameWidth() {
        return mFrameWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getInSideHeight() {
        return mInSideHeight;
    }

    public int getInSideWidth() {
        return mInSideWidth;
    }

    /**
     * Returns the raw value; the default 0x0020 appears as 32 in toString output.
     */
    public int getInitLayer() {
        return mInitLayer;
    }

    public int getKoma() {
        return mKoma;
    }

    public int getOutSideHeight() {
        return mOutSideHeight;
    }

    public int getOutSideWidth() {
        return mOutSideWidth;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isBgClear() {
        return mBgClear;
    }

    public boolean isDefaultKoma() {
        return mDefaultKoma;
    }

    public boolean isKomaRasterrize() {
        return mKomaRasterrize;
    }

    public boolean isSpread() {
        return mSpread;
    }

    public boolean isTombo() {
        return mTombo;
    }

    public void setBgClear(boolean bgClear) {
        this.mBgClear = bgClear;
    }

    public void setBleed(int bleed) {
        this.mBleed = bleed;
    }

    public void setBookCoverWidth(int bookCoverWidth) {
        this.mBookCoverWidth = bookCoverWidth;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public void setDefaultKoma(boolean defaultKoma) {
        this.mDefaultKoma = defaultKoma;
    }

    public void setDpi(int dpi) {
        this.mDpi = dpi;
    }

    public void setFrameWidth(int frameWidth) {
        this.mFrameWidth = frameWidth;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setInSideHeight(int inSideHeight) {
        this.mInSideHeight = inSideHeight;
    }

    public void setInSideWidth(int inSideWidth) {
        this.mInSideWidth = inSideWidth;
    }

    public void setInitLayer(int initLayer) {
        this.mInitLayer = initLayer;
    }

    public void setKoma(int koma) {
        this.mKoma = koma;
    }

    public void setKomaRasterrize(boolean komaRasterrize) {
        this.mKomaRasterrize = komaRasterrize;
    }

    public void setOutSideHeight(int outSideHeight) {
        this.mOutSideHeight = outSideHeight;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field instead of the parameter.
     */
    public void setOutSideWidth(int mOutSideWidth) {
        this.mOutSideWidth = mOutSideWidth;
    }

    public void setSpread(boolean spread) {
        this.mSpread = spread;
    }

    public void setTombo(boolean tombo) {
        this.mTombo = tombo;
    }

    /**
     * Changes only mWidth; mOutSideWidth and mInSideWidth keep their values, so set them too when
     * they should match.
     */
    public void setWidth(int width) {
        this.mWidth = width;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order; mBleed and mBookCoverWidth are wrapped in single
        // quotes, so a default instance shows mBleed='0' but mDpi=350.
        return "ComicInfo{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mDpi=" + mDpi +
                ", mOutSideWidth=" + mOutSideWidth +
                ", mOutSideHeight=" + mOutSideHeight +
                ", mInSideWidth=" + mInSideWidth +
                ", mInSideHeight=" + mInSideHeight +
                ", mBleed='" + mBleed + '\'' +
                ", mFrameWidth=" + mFrameWidth +
                ", mBookCoverWidth='" + mBookCoverWidth + '\'' +
                ", mSpread=" + mSpread +
                ", mDefaultKoma=" + mDefaultKoma +
                ", mKoma=" + mKoma +
                ", mKomaRasterrize=" + mKomaRasterrize +
                ", mTombo=" + mTombo +
                ", mBgClear=" + mBgClear +
                ", mColor=" + mColor +
                ", mInitLayer=" + mInitLayer +
                '}';
    }
}
