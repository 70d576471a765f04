package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.InputDevice;

import app.api.state.ads.ProductId;
import app.net.task.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * App-level checks: the device class, web URLs (resolution against the API URL setting, which
 * links leave the app) and the locks on paid functions.
 *
 * The paid-function checks read the purchase state BillingActivity stores (one boolean preference
 * per ProductId, under ProductId.prefKey()); without a stored purchase they answer locked.
 */
public class AppSetup {

    /** The application context, recorded by setup. */
    public static Context applicationContext;

    /**
     * Records the application context the checks below use when they are called without one, and
     * hands it to the other helpers that have none yet.
     */
    public static void setup(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationContext = app;
        if (FileUtils.applicationContext == null) {
            FileUtils.applicationContext = app;
        }
        if (ToastHelper.applicationContext == null) {
            ToastHelper.applicationContext = app;
        }
    }

    /** The same as setup(Context) with the context BrivoroPaintApp gave FileUtils. */
    public static void setup() {
        if (applicationContext == null) {
            setup(FileUtils.applicationContext);
        }
    }

    private static Context context() {
        setup();
        return applicationContext;
    }

    // ---- device ------------------------------------------------------------------------------

    /** True when an input device with a stylus (pen) source is connected. */
    public static boolean hasStylusSupport() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null
                    && (device.getSources() & InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS) {
                return true;
            }
        }
        return false;
    }

    /** True on a tablet-sized display (smallest width of 600dp or more). */
    public static boolean isLargeDisplay() {
        Context context = context();
        Configuration config = context != null
                ? context.getResources().getConfiguration()
                : Resources.getSystem().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    /**
     * No rewarded-ad network is part of this build: nothing is requested and the answer is always
     * false (no ad on the way).
     */
    public static boolean requestRewardedAd() {
        return false;
    }

    // ---- web URLs ----------------------------------------------------------------------------

    /**
     * The query the feedback form gets, describing the app and the device, e.g.
     * "?app_version=1.0&os_version=14&device=Pixel&locale=en_US".
     */
    public static String getFeedbackParams() {
        String version = "";
        Context context = context();
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName != null ? info.versionName : "";
            } catch (PackageManager.NameNotFoundException ignored) {
                // unknown version
            }
        }
        return "?app_version=" + encode(version)
                + "&os_version=" + encode(Build.VERSION.RELEASE)
                + "&device=" + encode(Build.MODEL)
                + "&locale=" + encode(Locale.getDefault().toString());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * The URL to load: a path beginning with "/" is resolved against the API URL setting, any
     * other URL is loaded as it is. null gives "".
     */
    public static String resolveUrl(Context context, String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("/") && !url.startsWith("//") && context != null) {
            String base = ApiClient.getApiUrl(context);
            while (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            return base + url;
        }
        return url;
    }

    /**
     * True for a URL the WebView can't show itself (a store, mail, phone or intent link): any
     * scheme but http, https, the app's own publish:// and the WebView's about/javascript/data/file.
     */
    public static boolean isExternalBrowserUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(Locale.US)) {
            case "http":
            case "https":
            case "publish":
            case "about":
            case "javascript":
            case "data":
            case "file":
                return false;
            default:
                return true;
        }
    }

    /**
     * True for a web page outside the app's own site (the host of the API URL setting): such a
     * link is opened in the browser rather than in the app's WebView.
     */
    public static boolean isDetailPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Context context = context();
        if (context == null || uri.getHost() == null) {
            return false;
        }
        String ownHost = Uri.parse(ApiClient.getApiUrl(context)).getHost();
        return ownHost != null && !ownHost.equalsIgnoreCase(uri.getHost());
    }

    // ---- paid functions ----------------------------------------------------------------------

    /**
     * True once the no-ad item or the subscription has been bought (BillingActivity stores either
     * under its ProductId.prefKey()). False by default.
     */
    public static boolean hasPurchasedNoAd(Context context) {
        if (context == null) {
            return false;
        }
        return FileUtils.getBooleanPref(context, ProductId.NO_AD.prefKey(), false)
                || FileUtils.getBooleanPref(context, ProductId.SUBSCRIPTION1.prefKey(), false);
    }

    /** hasPurchasedNoAd for the recorded application context. */
    public static boolean checkNoAdOption() {
        return hasPurchasedNoAd(context());
    }

    /** The second "my palette" is a paid function. */
    public static boolean hasMultiplePalettes(Context context) {
        return hasPurchasedNoAd(context);
    }

    /** The tone curve filter is a paid function. */
    public static boolean isToneCurveUnlocked(Context context) {
        return hasPurchasedNoAd(context);
    }

    /** The chromatic aberration filter is a paid function. */
    public static boolean isChromaticUnlocked(Context context) {
        return hasPurchasedNoAd(context);
    }

    /** The other premium filters (unsharp mask, gradient map) are paid functions. */
    public static boolean isPremiumFilterUnlocked(Context context) {
        return hasPurchasedNoAd(context);
    }
}
