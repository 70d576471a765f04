package ad.sdk.support;

import android.content.Context;

import ads.config.AdConfig;

/**
 * Stand-in for the ad SDK support library's premium check (not served here), answered by the
 * app's own ad-free check, AdConfig: a user who has not bought the no-ad option or the
 * subscription sees the premium lock (and its reward offer) and the exit ad.
 */
public class PremiumChecker {

    public static boolean shouldShowPremiumReward(Context context) {
        return AdConfig.isAdFree(context);
    }

    public static boolean canShowExitAd(Context context) {
        return AdConfig.isAdFree(context);
    }
}
