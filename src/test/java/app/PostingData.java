package app;

import android.graphics.Bitmap;
import android.graphics.Color;

import apiserver.ApiServer;
import apiserver.UploadApi;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;


import java.io.File;

/**
 * Posting data a start-command run puts in (-Dcanvases=N, the canvases the post screen picks, is
 * GalleryData's): -Duploadstatus=S makes the API
 * replacement report status S ("uploaded" still processing, "expired", "rejected", ...) for a
 * posted work.
 */
public class PostingData {

    public static void put(ApiServer server) {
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
