package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import app.net.task.ApiRequestTask;
import app.net.task.FileDownloadTask;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.activity.UrlSchemeActivity;
import com.brivoro.drive.api.json.illustrations.versions.detail.response.IllustrationsVersionsDetailResponse;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * The detail of an illustration's version, from a URL scheme link: the version's file is
 * downloaded (as its owner's .mdp) into files/tmp and opened in the paint screen (request code 400).
 */
public class IllustrationVersionDetailCallback
        implements ApiRequestTask.ResponseCallback<IllustrationsVersionsDetailResponse> {

    public final UrlSchemeActivity activity;
    public final Long illustId;

    public IllustrationVersionDetailCallback(UrlSchemeActivity activity, Long illustId) {
        this.activity = activity;
        this.illustId = illustId;
    }

    @Override
    public void onSuccess(IllustrationsVersionsDetailResponse response) {
        openVersion(activity, response.getBody().getExportFile().getUrl().toString(), illustId, null, Type.ILLUSTRATION);
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.mTextMessage.setText(errorMessage);
        activity.mProgressLoading.setVisibility(View.INVISIBLE);
    }

    /** Downloads a version's file and opens it in the paint screen as the artwork it belongs to. */
    static void openVersion(final UrlSchemeActivity activity, String fileUrl, final Long artworkId,
                            final Long itemId, final Type type) {
        new FileDownloadTask(new FileDownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(String filename) {
                String tmpDir = activity.getFilesDir().toString() + "/tmp/";
                activity.startActivityForResult(PaintActivity.createIntentInDirectory(activity, filename,
                        false, artworkId, itemId, type, 0, 0, 0, tmpDir), 400);
            }

            @Override
            public void onFailure(String errorMessage) {
                activity.mTextMessage.setText(errorMessage);
                activity.mProgressLoading.setVisibility(View.INVISIBLE);
            }
        }).execute(activity.getApplicationContext(), fileUrl, Permission.OWNER.toString());
    }
}
