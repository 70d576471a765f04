package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's preferences (the default shared preferences) and file helpers.
 */
public class FileUtils {

    public static final String PREF_VISITOR_KEY = "X_Brivoro_Visitor_Key";

    public static Context applicationContext;

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        return new HashSet<>(prefs(context).getStringSet(key, defValue));
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        prefs(context).edit().putStringSet(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLongPref(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** The visitor key the API handed out, or "" while there is none. */
    public static String getVisitorKey() {
        return getStringPref(applicationContext, PREF_VISITOR_KEY, "");
    }
}
