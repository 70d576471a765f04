package app.paint.core.base.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the brush code.
 */
public class AppUtils {

    /** Multi brushes are .mdp files copied into mdp_brush; single brushes are bitmap names. */
    public static boolean isMultiBitmapName(String name) {
        return name != null && name.endsWith(".mdp");
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /** Copies a raw resource to files/name and returns its path, or null when it fails. */
    public static String copyRawToFile(Context context, int rawId, String name) {
        File file = new File(context.getFilesDir(), name);
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
