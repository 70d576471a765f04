/*
 * Holds the brush detail body until the .mdp download finishes. It then builds the brush from the
 * body's title, id, default settings and script plus the downloaded file's path, and passes it to
 * the activity to save; a failure shows its message and hides progress.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import app.net.task.MdpDownloadTask;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.UrlSchemeActivity;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;

/**
 * A brush kept as an .mdp file, downloaded into files/mdp_brush: the brush is made from its detail
 * with that file, and saved.
 */
public class FireAlpacaBrushDownloadCallback implements MdpDownloadTask.DownloadCallback {

    public final UrlSchemeActivity activity;
    public final BrushesDetailResponseBody response;

    public FireAlpacaBrushDownloadCallback(UrlSchemeActivity activity, BrushesDetailResponseBody response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onSuccess(String path) {
        // The bitmap argument is null here, because this brush's data is the downloaded file
        // rather than an image.
        activity.saveBrush(FileUtils.createBrush(activity.getApplicationContext(), response.getTitle(),
                response.getId(), response.getDefaultSettings(), response.getScriptText(), null, path));
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.mTextMessage.setText(errorMessage);
        activity.mProgressLoading.setVisibility(View.INVISIBLE);
    }
}
