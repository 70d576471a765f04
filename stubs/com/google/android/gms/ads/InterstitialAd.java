package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' (pre-20) interstitial ad (play-services-ads is not served
 * here). It never loads: a request is loading until the main looper runs, then its listener gets
 * onAdFailedToLoad with "no fill". show() has nothing to show.
 */
public final class InterstitialAd {

    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /** No ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** As the SDK does without a loaded ad, shows nothing. */
    public void show() {
    }
}
