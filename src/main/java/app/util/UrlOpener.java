package app.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Opens a URL in whatever app handles it (the browser for web pages), opens saved files and
 * shares text.
 */
public class UrlOpener {

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.show(context, url);
        }
    }

    /**
     * Opens saved files in an app that shows them: one file is viewed, several are handed on
     * together. Read access is granted for content URIs. Nothing happens for an empty list.
     */
    public static void open(Context context, ArrayList<Uri> uris) {
        if (context == null || uris == null || uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            Uri uri = uris.get(0);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, typeOf(context, uri));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType(typeOf(context, uris.get(0)));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent = Intent.createChooser(intent, null);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.show(context, uris.get(0).toString());
        }
    }

    private static String typeOf(Context context, Uri uri) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        }
        return type != null ? type : "image/*";
    }

    /** Offers the text to any app that takes shared text. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastHelper.show(context, text);
        }
    }
}
