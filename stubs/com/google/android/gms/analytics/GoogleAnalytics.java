package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (play-services-analytics is not served here). Trackers record
 * nothing.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
