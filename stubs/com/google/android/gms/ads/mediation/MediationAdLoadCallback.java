package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation load callback (play-services-ads is not served here): an
 * adapter reports a loaded ad (and gets the callback for its later events) or a failure.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(String error);
}
