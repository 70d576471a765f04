package app.ads.reward.support.prefs;

import android.content.Context;

import app.util.FileUtils;

/**
 * A function unlocked by watching a reward ad stays unlocked for some days. The unlock time is
 * stored (System.currentTimeMillis()) under a preference key of its own.
 */
public class RewardIntervalHelper {

    /**
     * Whether more than the given number of days have passed since the unlock stored under key,
     * i.e. the function is locked again. With no unlock stored, it is.
     */
    public static boolean isIntervalElapsed(Context context, String key, int days) {
        long unlockedAt = FileUtils.getLongPref(context, key, 0L);
        return System.currentTimeMillis() - unlockedAt > days * 24L * 60 * 60 * 1000;
    }
}
