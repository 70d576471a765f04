package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uris the paint screen hands to other apps.
 */
public class UriUtils {

    /**
     * A new, empty file in the app's cache folder for the camera to write its picture to, as a
     * content Uri of the app's file provider.
     */
    public static Uri createTempUri(Context context) {
        File dir = new File(context.getCacheDir(), "camera");
        FileUtils.ensureDirectory(dir.getAbsolutePath());
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, "com.simpledraw.tool.fileprovider", file);
    }
}
