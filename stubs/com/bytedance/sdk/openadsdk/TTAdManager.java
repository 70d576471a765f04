package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle SDK's ad manager (the Pangle SDK is not served here). Its version is
 * 0.0.0.0, as no SDK is present; the ad loaders it makes load nothing.
 */
public class TTAdManager {

    public String getSDKVersion() {
        return "0.0.0.0";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
