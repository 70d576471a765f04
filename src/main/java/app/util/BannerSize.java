package app.util;

/**
 * Size of a banner ad, as a BannerAdFrameLayout's size attribute gives it. Adaptive takes the width
 * of the screen.
 */
public enum BannerSize {
    Adaptive,
    Banner,
    LargeBanner,
    Rectangle
}
