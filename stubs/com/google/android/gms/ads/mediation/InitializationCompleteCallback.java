package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation initialisation callback (play-services-ads is not served here).
 */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
