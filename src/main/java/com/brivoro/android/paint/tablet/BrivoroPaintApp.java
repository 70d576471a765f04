/*
 * Sets up process-wide state when the app starts. MultiDex is installed in attachBaseContext,
 * which runs before onCreate. onCreate stores the application context in a static field and builds
 * the analytics objects. It then gives that context to ToastHelper and FileUtils and initializes
 * the Audience Network SDK if it is not already running. These static fields stay null until
 * onCreate has run, so any code that reads them depends on that order.
 */
package com.brivoro.android.paint.tablet;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.util.AdInitListener;
import app.util.FileUtils;
import app.util.ToastHelper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Map;

public class BrivoroPaintApp extends Application {

    public enum HelpTopic {
        DoesNotReceiveEmail,
        ForgetPasswordUrl,
        WhatIsAccountUrl,
        WhatIsRestrictionUrl
    }

    public static Context appContext;
    public static boolean initialized = false;
    /**
     * Maps each help topic to a string, and getUrl reads from it.
     */
    public static Map<HelpTopic, String> urlMessages = new HashMap<>();

    public static String getUrl(HelpTopic topic) {
        // The containsKey check makes a missing topic return an empty string instead of null. A
        // topic explicitly mapped to null still returns null.
        if (!urlMessages.containsKey(topic)) {
            return "";
        }
        return urlMessages.get(topic);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here lets classes from secondary dex files load before onCreate touches the
        // analytics and ad SDKs.
        MultiDex.install(this);
    }

    public static GoogleAnalytics googleAnalytics;
    public static Tracker defaultTracker;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        googleAnalytics = GoogleAnalytics.getInstance(this);
        // The dispatch period is in seconds, so queued hits are sent every 1800 s, which is 30
        // minutes.
        googleAnalytics.setLocalDispatchPeriod(1800);

        // The tracker's settings come from the app_tracker XML resource, and uncaught-exception
        // reporting and advertising-ID collection are turned on for it.
        defaultTracker = googleAnalytics.newTracker(R.xml.app_tracker);
        defaultTracker.enableExceptionReporting(true);
        defaultTracker.enableAdvertisingIdCollection(true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // set application context on the helper classes
        synchronized (ToastHelper.class) {
            // Each static context is written while holding that helper class's monitor.
            ToastHelper.applicationContext = appContext.getApplicationContext();
        }
        synchronized (FileUtils.class) {
            FileUtils.applicationContext = appContext.getApplicationContext();
        }

        // init Meta Audience Network SDK
        if(!AudienceNetworkAds.isInitialized(appContext)) {
            AudienceNetworkAds
                    .buildInitSettings(appContext)
                    .withInitListener(new AdInitListener())
                    .initialize();
        }
    }
}
