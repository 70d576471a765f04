/*
 * On each tap, records a no-ad option click in analytics and then starts BillingActivity for the
 * NO_AD product from the home fragment's activity.
 */
package app.cloud.listener;

import android.view.View;

import app.api.state.ads.ProductId;
import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * The ad-free message's link: opens the purchase of the no-ad option.
 */
public class AdFreeLinkClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public AdFreeLinkClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sendNoAdOptionClick(10);
        fragment.startActivity(BillingActivity.createIntent(fragment.getActivity(), ProductId.NO_AD));
    }
}
