package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener (play-services-ads is not served here). The
 * stand-in ads only ever call onAdFailedToLoad, on the main looper.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
