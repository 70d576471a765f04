package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK's entry point (the Pangle SDK is not served here).
 */
public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
