/*
 * Receives the brush detail response for a URL scheme link and hands its body to the activity's
 * download step. On failure it shows the message and hides the loading indicator.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.ui.activity.UrlSchemeActivity;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponse;

/** The brush detail of a URL scheme link: its file is downloaded next; a failure is shown. */
public class BrushDetailCallback implements ApiRequestTask.ResponseCallback<BrushesDetailResponse> {

    public final UrlSchemeActivity activity;

    public BrushDetailCallback(UrlSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BrushesDetailResponse response) {
        UrlSchemeActivity.download(activity, activity.getApplicationContext(), response.getBody());
    }

    @Override
    public void onFailure(String errorMessage) {
        // After a failure the screen shows the error text with the progress indicator hidden, so
        // loading no longer appears to continue.
        activity.mTextMessage.setText(errorMessage);
        activity.mProgressLoading.setVisibility(View.INVISIBLE);
    }
}
