/*
 * Bridges AdMob mediation to Pangle: loadBannerAd builds a Pangle slot from AdMob's ad unit
 * parameter and size, keeps the first express banner returned, and renders it. Render success
 * stores the view and hands this adapter to AdMob, whose returned callback then receives clicks
 * and impressions. The load callback is shared state that every later failure or success report
 * goes through, so loadBannerAd must run before any listener fires. dislikeCallback is the one
 * hook the global subclass overrides.
 */
package com.brivoro.android.paint.tablet.adapter.china.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.dislike.china.ChinaDislikeCallback;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

/**
 * AdMob custom event that fills a banner with a Pangle express banner. The banner's dislike menu
 * reports a pick to AdMob as the ad closing (see dislikeCallback).
 */
public class AdmobCustomEventBannerAdapter extends Adapter implements MediationBannerAd {

    /**
     * Set at the start of each load; every failure and the final success are reported through it.
     */
    public MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    /**
     * Null until rendering succeeds, so clicks or impressions before that are dropped.
     */
    public MediationBannerAdCallback bannerListener;
    /**
     * Only the first ad of a response is kept.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Null until rendering succeeds, so getView returns null before then.
     */
    public View bannerView;

    @Override
    public VersionInfo getSDKVersionInfo() {
        String[] splits = TTAdSdk.getAdManager().getSDKVersion().split("\\.");
        int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
        return new VersionInfo(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]), micro);
    }

    @Override
    public VersionInfo getVersionInfo() {
        // The adapter reports the Pangle SDK's version as its own.
        return getSDKVersionInfo();
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Reports success at once; no setup is done here.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration configuration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        loadCallback = callback;
        Context context = configuration.getContext();
        AdSize adSize = configuration.getAdSize();
        // The slot id comes from the custom event parameter AdMob passes, and the accepted size is
        // the size AdMob asked for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(configuration.getServerParameters().getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD))
                .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Pangle's message is passed on as the load failure reason.
                loadCallback.onFailure(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadCallback.onFailure("No banner in the response");
                    return;
                }
                // The listener is attached before render so that the render result reaches it.
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(interactionListener);
                // The dislike menu needs an activity to open over.
                if (context instanceof Activity) {
                    // With a non-activity context no dislike callback is set, so the menu has
                    // nothing to report through.
                    expressAd.setDislikeCallback((Activity) context, dislikeCallback());
                }
                // Load success is not reported here; it waits for onRenderSuccess.
                expressAd.render();
            }
        });
    }

    @Override
    public View getView() {
        return bannerView;
    }

    /** The callback given the banner's dislike menu. */
    public TTAdDislike.DislikeInteractionCallback dislikeCallback() {
        // The global subclass overrides this to supply GlobalDislikeCallback instead.
        return new ChinaDislikeCallback(this);
    }

    /**
     * The banner is reported loaded once rendered; later events go to the callback AdMob returns.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            if (bannerListener != null) {
                bannerListener.reportAdClicked();
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            if (bannerListener != null) {
                bannerListener.reportAdImpression();
            }
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            // A render failure ends the load just like a load error.
            loadCallback.onFailure(message);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // Set before onSuccess so getView already returns the view when AdMob receives this
            // adapter.
            bannerView = view;
            bannerListener = loadCallback.onSuccess(AdmobCustomEventBannerAdapter.this);
        }
    };
}
