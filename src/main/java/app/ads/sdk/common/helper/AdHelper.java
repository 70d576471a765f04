package app.ads.sdk.common.helper;

import android.content.Context;

import ads.config.AdConfig;

/**
 * Whether a screen shows ads: the app's ad-free check, AdConfig.
 */
public class AdHelper {

    public static boolean shouldShowAds(Context context) {
        return AdConfig.isAdFree(context);
    }
}
