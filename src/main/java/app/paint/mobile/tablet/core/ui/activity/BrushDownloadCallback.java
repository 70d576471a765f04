/*
 * Keeps the brush detail body until the image arrives. It then creates the brush from the body's
 * title, id, default settings and script plus the bitmap, and gives it to the activity to save; a
 * failed download shows its message and hides progress.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.net.task.BitmapDownloadTask;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.UrlSchemeActivity;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;

/** A brush's image, downloaded: the brush is made from its detail and this image, and saved. */
public class BrushDownloadCallback implements BitmapDownloadTask.BitmapCallback {

    public final UrlSchemeActivity activity;
    public final BrushesDetailResponseBody response;

    public BrushDownloadCallback(UrlSchemeActivity activity, BrushesDetailResponseBody response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The final argument is the file path that the .mdp download callback fills in. This
        // callback leaves it null, and the bitmap takes its place.
        activity.saveBrush(FileUtils.createBrush(activity.getApplicationContext(), response.getTitle(),
                response.getId(), response.getDefaultSettings(), response.getScriptText(), bitmap, null));
    }

    @Override
    public void onFailure(String message) {
        activity.mTextMessage.setText(message);
        activity.mProgressLoading.setVisibility(View.INVISIBLE);
    }
}
