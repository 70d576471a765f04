package app;

import android.graphics.Bitmap;
import android.graphics.Color;

import apiserver.ApiServer;
import apiserver.UploadApi;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Posting data a start-command run puts in: -Dcanvases=N saves N canvases in the app's storage
 * (the gallery's "local" tab, where the post screen picks them); -Duploadstatus=S makes the API
 * replacement report status S ("uploaded" still processing, "expired", "rejected", ...) for a
 * posted work.
 */
public class PostingData {

    public static void put(ApiServer server) {
        for (int i = 1; i <= Integer.getInteger("canvases", 0); i++) {
            canvas(new File(RuntimeEnvironment.getApplication().getFilesDir(), "canvas" + i + ".mdp"), 300, 400);
        }
        UploadApi.of(server).postedStatus = System.getProperty("uploadstatus");
    }

    /** A width x height canvas of one colour saved at file through the paint engine's own calls. */
    public static File canvas(File file, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 128, 0));
        PaintActivity.nOpenBitmap(bitmap);
        PaintActivity.nSaveMDP(file.getPath());
        return file;
    }
}
