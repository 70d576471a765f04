package app.cloud.listener;

import android.app.Fragment;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import app.util.BannerSize;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the fragments that show ads: a banner in a given layout and an interstitial, with the
 * ad events passed to onAdLoaded / onAdClosed / onAdFailed.
 */
public class BaseFragment extends Fragment {

    public AdView adView;
    public InterstitialAd interstitialAd;

    /** Requests the banner's ad, its events going to onAdLoaded / onAdClosed / onAdFailed. */
    public void prepareAds() {
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    BaseFragment.this.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    BaseFragment.this.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    BaseFragment.this.onAdFailed();
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Puts a banner of the given size into layout; prepareAds requests its ad. */
    public void addBannerAd(String adId, ViewGroup layout, BannerSize bannerSize) {
        if (getActivity() == null || layout == null) {
            return;
        }
        adView = new AdView(getActivity());
        if (bannerSize == BannerSize.Banner) {
            adView.setAdSize(AdSize.BANNER);
        } else if (bannerSize == BannerSize.Rectangle) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else if (bannerSize == BannerSize.LargeBanner) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth));
        }
        adView.setAdUnitId(adId);
        layout.addView(adView);
    }

    /** Starts an activity for a result, or shows the loaded interstitial first. */
    public void launchIntentForResult(Intent intent, int requestCode) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        startActivityForResult(intent, requestCode);
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
