package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads' rewarded ad callback (play-services-ads is not served here).
 */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(String error);

    void onUserEarnedReward(RewardItem rewardItem);

    void onVideoStart();

    void onVideoComplete();
}
