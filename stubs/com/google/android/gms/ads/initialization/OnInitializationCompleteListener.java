package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialisation listener (play-services-ads is not served here).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
