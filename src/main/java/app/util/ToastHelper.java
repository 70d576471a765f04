package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts; the application context is set once by BrivoroPaintApp.
 */
public class ToastHelper {

    public static Context applicationContext;

    public static void show(Context context, String message) {
        Toast.makeText(context != null ? context : applicationContext, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a string resource with the application context. */
    public static void show(int resId) {
        Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).show();
    }
}
