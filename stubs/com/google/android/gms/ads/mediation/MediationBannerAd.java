package com.google.android.gms.ads.mediation;

import android.view.View;

/**
 * Stand-in for Google Mobile Ads' mediated banner ad (play-services-ads is not served here).
 */
public interface MediationBannerAd {
    View getView();
}
