/*
 * Bridges Pangle rewarded videos into Google Mobile Ads mediation. initialize only checks the
 * context type. loadRewardedAd keeps the mediation load callback and asks Pangle to load the ad
 * with loadListener. When the load succeeds, loadListener stores the ad, marks it loaded, attaches
 * interactionListener and reports success, which returns rewardCallback. showAd then plays the
 * stored ad, and interactionListener forwards Pangle's playback events to rewardCallback. Each
 * instance holds at most one ad and one pair of callbacks, and a later load replaces them.
 */
package com.brivoro.android.paint.tablet.adapter.china.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobCustomEventRewardVideoAdapter extends Adapter implements MediationRewardedAd {

    public TTRewardVideoAd rewardVideoAd;
    /**
     * Set by loadListener. showAd plays only when this flag is true and an ad is stored.
     */
    public AtomicBoolean adLoaded = new AtomicBoolean(false);

    public MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    /**
     * This stays null until loadCallback.onSuccess returns, so every forwarding call below is
     * null-guarded.
     */
    public MediationRewardedAdCallback rewardCallback;

    @Override
    public VersionInfo getSDKVersionInfo() {
        String versionString = TTAdSdk.getAdManager().getSDKVersion();
        String[] splits = versionString.split("\\.");

        int major = Integer.parseInt(splits[0]);
        int minor = Integer.parseInt(splits[1]);
        int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
        return new VersionInfo(major, minor, micro);
    }

    @Override
    public VersionInfo getVersionInfo() {
        // The adapter reports Pangle's SDK version as its own version.
        return getSDKVersionInfo();
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Initialization succeeds only for an Activity context, and no Pangle setup is done here.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Pangle SDK requires an Activity context to initialize");
            return;
        }
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // The load callback is kept so the asynchronous loadListener can report success or failure
        // later.
        loadCallback = mediationAdLoadCallback;
        // The Pangle code id comes from the custom-event parameter set on the mediation server
        // side.
        String codeId = mediationRewardedAdConfiguration.getServerParameters().getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        TTAdSdk.getAdManager().createAdNative(mediationRewardedAdConfiguration.getContext())
                .loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId).build(), loadListener);
    }

    @Override
    public void showAd(Context mContext) {
        // Nothing is shown for a non-Activity context or before a successful load, and no callback
        // is made in either case.
        if (!(mContext instanceof Activity)) return;

        if (rewardVideoAd != null && adLoaded.get()) {
            rewardVideoAd.showRewardVideoAd((Activity) mContext);
        }
    }

    public TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            // A single Pangle show event is mapped to both the opened and the video-started
            // callbacks.
            if (rewardCallback != null) {
                rewardCallback.onAdOpened();
                rewardCallback.onVideoStart();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            if (rewardCallback != null) {
                rewardCallback.reportAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            if (rewardCallback != null) {
                rewardCallback.onAdClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            if (rewardCallback != null) {
                rewardCallback.onVideoComplete();
            }
        }

        @Override
        public void onVideoError() {
            if (rewardCallback != null) {
                // A playback error is reported as a failure to show, with an empty message.
                rewardCallback.onAdFailedToShow("");
            }
        }

        @Override
        public void onSkippedVideo() {
            //Do nothing
        }

        @Override
        public void onRewardVerify(boolean rewardVerified, int rewardAmount, String rewardName) {
            // A reward is forwarded only when Pangle has verified it. Pangle's name and amount are
            // wrapped as the RewardItem type and amount.
            if (rewardVerified) {
                RewardItem rewardItem = new RewardItem() {
                    @Override
                    public String getType() {
                        return rewardName;
                    }

                    @Override
                    public int getAmount() {
                        return rewardAmount;
                    }
                };
                if (rewardCallback != null) {
                    rewardCallback.onUserEarnedReward(rewardItem);
                }
            }
        }
    };

    public TTAdNative.RewardVideoAdListener loadListener = new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int i, String s) {
            // Clearing the flag stops showAd from playing a previously stored ad after a failed
            // reload.
            adLoaded.set(false);
            if (loadCallback != null) {
                loadCallback.onFailure(s);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            //get the video ad instance successfully
            adLoaded.set(true);
            rewardVideoAd = ttRewardVideoAd;
            // The interaction listener is attached before success is reported, so playback events
            // reach rewardCallback once it is set.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            //Use Callback.onSuccess() to inform success to the Google Mobile Ads SDK.
            if (loadCallback != null) {
                // onSuccess returns the callback that receives all later show and reward events.
                rewardCallback = loadCallback.onSuccess(AdmobCustomEventRewardVideoAdapter.this);
            }
        }

        @Override
        public void onRewardVideoCached() {
            //Do nothing
        }
    };
}
