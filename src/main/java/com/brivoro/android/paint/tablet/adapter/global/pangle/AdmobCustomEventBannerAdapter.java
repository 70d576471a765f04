package com.brivoro.android.paint.tablet.adapter.global.pangle;

import app.ads.dislike.global.GlobalDislikeCallback;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * AdMob custom event for Pangle banners outside China: the same loading as the China adapter,
 * with the global dislike callback.
 */
public class AdmobCustomEventBannerAdapter
        extends com.brivoro.android.paint.tablet.adapter.china.pangle.AdmobCustomEventBannerAdapter {

    @Override
    public TTAdDislike.DislikeInteractionCallback dislikeCallback() {
        return new GlobalDislikeCallback(this);
    }
}
