package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' reward item (play-services-ads is not served here).
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
