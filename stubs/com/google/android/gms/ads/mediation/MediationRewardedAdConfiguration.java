package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' rewarded ad configuration (play-services-ads is not served here).
 */
public class MediationRewardedAdConfiguration extends MediationAdConfiguration {

    public MediationRewardedAdConfiguration(Context context, Bundle serverParameters) {
        super(context, serverParameters);
    }
}
