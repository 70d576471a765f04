package com.google.android.gms.ads.mediation;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' mediated rewarded ad (play-services-ads is not served here).
 */
public interface MediationRewardedAd {
    void showAd(Context context);
}
