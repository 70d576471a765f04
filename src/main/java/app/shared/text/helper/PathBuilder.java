package app.shared.text.helper;

import android.content.Context;

/**
 * Builds paths under the app's files folder.
 */
public class PathBuilder {

    /** Appends files dir, folder and suffix to sb, e.g. "/data/.../files" + "/mdp_brush" + "/". */
    public static String buildPath(Context context, StringBuilder sb, String folder, String suffix) {
        return sb.append(context.getFilesDir().toString()).append(folder).append(suffix).toString();
    }
}
