package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation ad callback (play-services-ads is not served here): what an
 * adapter reports about a loaded ad.
 */
public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
