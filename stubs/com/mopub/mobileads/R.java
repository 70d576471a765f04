package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's resource class (the SDK is not served here). The app takes its
 * settings icon from it; that is the app's own placeholder drawable ads_ic_settings.
 */
public final class R {

    public static final class drawable {
        public static final int ic_settings = com.simpledraw.tool.R.drawable.ads_ic_settings;
    }
}
