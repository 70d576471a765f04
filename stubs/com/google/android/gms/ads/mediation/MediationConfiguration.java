package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation configuration (play-services-ads is not served here). A
 * custom event's one server parameter (its ad unit at the other network) is under
 * CUSTOM_EVENT_SERVER_PARAMETER_FIELD in the server parameters.
 */
public class MediationConfiguration {

    public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";
}
