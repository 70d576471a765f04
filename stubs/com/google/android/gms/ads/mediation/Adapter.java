package com.google.android.gms.ads.mediation;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' mediation adapter base (play-services-ads is not served here). Only a
 * mediation SDK instantiates adapters; the stand-in SDK never does. Ad formats an adapter does
 * not load are reported as failed, as in the SDK.
 */
public abstract class Adapter {

    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    public abstract void initialize(Context context, InitializationCompleteCallback callback,
                                    List<MediationConfiguration> configurations);

    public void loadBannerAd(MediationBannerAdConfiguration configuration,
                             MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        callback.onFailure(getClass().getSimpleName() + " does not support banner ads.");
    }

    public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
                               MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure(getClass().getSimpleName() + " does not support rewarded ads.");
    }
}
