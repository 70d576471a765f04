/*
 * Relays the global banner adapter's dislike menu to its listener: any selection, whatever its
 * index or text, reports the ad as closed, while cancel and refuse are ignored.
 */
package app.ads.dislike.global;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.brivoro.android.paint.tablet.adapter.global.pangle.AdmobCustomEventBannerAdapter;

/**
 * CustomEvent - Global のかんたんメニューを閉じるのをコントロールするためのコールバック
 */
public class GlobalDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final AdmobCustomEventBannerAdapter adapter;

    public GlobalDislikeCallback(AdmobCustomEventBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int i, String s) {
        // かんたんメニューが閉じられた
        adapter.bannerListener.onAdClosed();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
