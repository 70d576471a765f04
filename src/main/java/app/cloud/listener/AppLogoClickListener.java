package app.cloud.listener;

import android.view.View;

import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * The app logo on the home screen: counted by analytics.
 */
public class AppLogoClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public AppLogoClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sendBrivoRoLogoClick();
    }
}
