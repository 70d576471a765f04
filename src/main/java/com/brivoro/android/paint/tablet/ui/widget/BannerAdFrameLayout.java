/*
 * Reads an ad unit id and a banner size from layout attributes when the frame is inflated. It
 * exposes them through getters for code that fills the frame. The size attribute is mapped to a
 * BannerSize value by a switch that falls back to a default.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.BannerSize;

import com.simpledraw.tool.R;

public class BannerAdFrameLayout extends FrameLayout {
    public String adId;
    public BannerSize bannerSize;

    /**
     * BannerAdFrameLayoutを作成する。
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public BannerAdFrameLayout(Context context, AttributeSet attrs) {
        // The two-argument constructor passes 0 as the default style attribute, so only the
        // layout's own attributes and theme values apply.
        this(context, attrs, 0);
    }

    public String getAdId() {
        return adId;
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    /**
     * BannerAdFrameLayoutを作成する。
     *
     * @param context Context
     * @param attrs   AttributeSet
     * @param defStyle デフォルトのStyle
     */
    public BannerAdFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerAdFrameLayout, defStyle, 0);
        // adId is null when the layout does not set the first attribute.
        this.adId = ta.getString(0);

        // A missing size attribute reads as 0, so it gives Rectangle, not Banner.
        int sizeType = ta.getInt(1, 0);
        ta.recycle();
        // Banner is kept for 2 and for any value without a case. For example, 2 or 7 give Banner,
        // 1 gives LargeBanner and 3 gives Adaptive.
        bannerSize = BannerSize.Banner;

        switch (sizeType) {
            case 0:
                bannerSize = BannerSize.Rectangle;
                break;

            case 1:
                bannerSize = BannerSize.LargeBanner;
                break;

            case 3:
                bannerSize = BannerSize.Adaptive;
                break;
        }
    }
}
