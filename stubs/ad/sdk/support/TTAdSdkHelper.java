package ad.sdk.support;

import android.content.Context;

import ads.config.AdConfig;
import app.ads.reward.support.prefs.RewardIntervalHelper;

/**
 * Stand-in for the ad SDK support library's Pangle helper (not served here). Whether ads are
 * shown is the app's own ad-free check, AdConfig; reward unlocks are the app's
 * RewardIntervalHelper. The Pangle SDK itself is only a stand-in that needs no set-up.
 */
public class TTAdSdkHelper {

    /** Pangle's configuration: the stand-in SDK has none to take. */
    public static void initTtAdConfig(Context context) {
    }

    /** Whether ads are to be shown; see AdConfig.isAdFree. */
    public static boolean isAdFree(Context context) {
        return AdConfig.isAdFree(context);
    }

    /** Whether ads, the partner banner among them, are to be shown; see AdConfig.isAdFreeEligible. */
    public static boolean isAdFreeEligible(Context context, boolean byCreatorRank) {
        return AdConfig.isAdFreeEligible(context, byCreatorRank);
    }

    /** 1 when an interstitial may follow a post, 0 when the user is ad-free. */
    public static int getPostReminderState(Context context) {
        return AdConfig.isAdFree(context) ? 1 : 0;
    }

    /** Whether the reward unlock stored under key is older than days; see RewardIntervalHelper. */
    public static boolean isIntervalElapsed(Context context, String key, int days) {
        return RewardIntervalHelper.isIntervalElapsed(context, key, days);
    }
}
