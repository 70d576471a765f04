package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for Google Mobile Ads' banner size (play-services-ads is not served here): the fixed
 * sizes, and the anchored adaptive size worked out from the screen as the SDK documents it.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    /**
     * A banner of the given width (dp) whose height is 15% of the screen's height in the current
     * orientation, kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f)));
        return new AdSize(width, height);
    }
}
