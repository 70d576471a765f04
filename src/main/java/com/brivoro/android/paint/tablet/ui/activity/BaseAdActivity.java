/*
 * Adds AdMob banner and interstitial support on top of BaseActivity for subclasses to call.
 * addBannerAd creates the banner view and places it in a FrameLayout, requestBannerAd then loads
 * it, and onDestroy tears it down. loadInterstitialAd prepares an interstitial that one of the two
 * show methods displays. Each load and show method checks TTAdSdkHelper.isAdFree first, and
 * closing an interstitial reloads it and finishes the activity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

import ad.sdk.support.TTAdSdkHelper;
import app.util.BannerSize;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BaseAdActivity extends BaseActivity {

    public static final String TAG = BaseAdActivity.class.getSimpleName();

    /**
     * Null until addBannerAd runs; requestBannerAd uses it without a check, so addBannerAd must be
     * called first.
     */
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where no banner was ever added.
        if (adView != null){
            adView.destroy();
        }
    }

    public void requestBannerAd() {
        if (TTAdSdkHelper.isAdFree(getApplicationContext())) {
            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void loadInterstitialAd(String IdAds) {
        if (!TTAdSdkHelper.isAdFree(BaseAdActivity.this)) {
            return;
        }
        // Each call replaces any earlier interstitial with a new one that starts loading at once.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(IdAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Closing the shown ad starts loading a fresh one and then finishes this activity.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                finish();
            }
        });

    }

    /**
     * Maps the three fixed sizes directly; any other value, including null, falls through to an
     * adaptive banner as wide as the screen.
     */
    public void addBannerAd(String Id, @IdRes int addbannerAdId, BannerSize bannerSize) {
        adView = new AdView(this);

        if (bannerSize == BannerSize.Banner) {
            adView.setAdSize(AdSize.BANNER);
        } else if (bannerSize == BannerSize.Rectangle) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else if (bannerSize == BannerSize.LargeBanner) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Converts pixels to dp for the adaptive size: for example, 1080 px at density 2.625
            // gives 411.4, which is truncated to 411 dp.
            int adWidth = (int) (adWidthPixels / density);
            adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        }

        adView.setAdUnitId(Id);
        // The id must name a FrameLayout in the content view that is already set; otherwise
        // findViewById returns null and addView throws.
        FrameLayout bannerAdFl = findViewById(addbannerAdId);
        bannerAdFl.addView(adView);
    }

    public void showInterstitialAd() {
        if (!TTAdSdkHelper.isAdFree(BaseAdActivity.this)) {
            return;
        }

        if (this.interstitialAd != null) {
            this.interstitialAd.isLoaded();
            this.interstitialAd.isLoading();
        }
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Ends the activity on every path: at once when the gate fails or no ad is loaded, or later
     * through the close listener after the ad is dismissed.
     */
    public void showInterstitialAdOrFinish() {
        if (!TTAdSdkHelper.isAdFree(BaseAdActivity.this)) {
            finish();
            return;
        }

        if (this.interstitialAd != null) {
            this.interstitialAd.isLoaded();
            this.interstitialAd.isLoading();
        }
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

}
