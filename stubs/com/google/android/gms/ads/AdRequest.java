package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request (play-services-ads is not served here). It carries
 * nothing; the stand-in InterstitialAd answers every request with "no fill".
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
