package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for Google Mobile Ads' banner ad configuration (play-services-ads is not served here): adds
 * the banner's size.
 */
public class MediationBannerAdConfiguration extends MediationAdConfiguration {

    private final AdSize adSize;

    public MediationBannerAdConfiguration(Context context, Bundle serverParameters, AdSize adSize) {
        super(context, serverParameters);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
