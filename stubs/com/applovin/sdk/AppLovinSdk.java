package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's SDK entry point (not served here). There is no AppLovin SDK to start and
 * no AppLovin ad is ever requested.
 */
public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
