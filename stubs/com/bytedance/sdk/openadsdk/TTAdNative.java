package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Pangle SDK's ad loader (the Pangle SDK is not served here). It has no ads: every
 * load is answered on the main looper, as the SDK answers later, with onError and Pangle's
 * "no ad" code.
 */
public class TTAdNative {

    /** Pangle's error code for a request with no ad to fill it. */
    public static final int ERROR_NO_AD = 20001;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        String message = noAdMessage(adSlot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, message));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        String message = noAdMessage(adSlot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, message));
    }

    private static String noAdMessage(AdSlot adSlot) {
        return "No ad for code id " + adSlot.getCodeId();
    }
}
