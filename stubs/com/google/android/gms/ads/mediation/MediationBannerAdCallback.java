package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' banner ad callback (play-services-ads is not served here).
 */
public interface MediationBannerAdCallback extends MediationAdCallback {
}
