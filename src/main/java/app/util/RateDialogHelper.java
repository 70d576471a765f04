package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.net.task.ApiClient;

import com.simpledraw.tool.R;
import com.squareup.okhttp.Request;

/**
 * The prompt to rate the app in the store, shown now and then after painting.
 */
public class RateDialogHelper {

    /** Asks the user to rate the app; "Rate" opens the app's store page. */
    public static void show(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> openStorePage(activity))
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }

    /** The store app's page of this app, or the store's web page when no store app is there. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Whether url is on the app's API server, whose downloads need the user's key. */
    public static boolean needsAuthHeader(String url) {
        String apiUrl = ApiClient.getApiUrl(FileUtils.applicationContext);
        return url != null && url.startsWith(apiUrl);
    }

    /** Adds the signed-in user's API key and the visitor key to a request. */
    public static void addAuthHeader(Context context, Request.Builder builder) {
        String token = ApiClient.getToken(context);
        if (!token.isEmpty()) {
            builder.header(ApiClient.HEADER_API_KEY, token);
        }
        builder.header(ApiClient.HEADER_VISITOR_KEY, FileUtils.getVisitorKey());
    }
}
