package ad.sdk.support;

import android.content.Context;

import ads.config.AdConfig;

/**
 * Stand-in for the ad SDK support library's ad switch (not served here), answered by the app's
 * own ad-free check, AdConfig.
 */
public class AdSupport {

    public static boolean shouldShowAds(Context context) {
        return AdConfig.isAdFree(context);
    }
}
