/*
 * Passes a choice made in the ad SDK's dislike menu on to the banner adapter, whose bannerListener
 * is told the ad closed; cancelling or refusing the menu does nothing.
 */
package app.ads.dislike.china;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.brivoro.android.paint.tablet.adapter.china.pangle.AdmobCustomEventBannerAdapter;

/**
 * かんたんメニューを閉じるのをコントロールするためのコールバック
 */
public class ChinaDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final AdmobCustomEventBannerAdapter adapter;

    public ChinaDislikeCallback(AdmobCustomEventBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int i, String s) {
        adapter.bannerListener.onAdClosed();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
