package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialisation status (play-services-ads is not served here).
 * The stand-in has no mediation adapters to report on.
 */
public interface InitializationStatus {
}
