/*
 * Drives the version list of one illustration against the drive API, keyed by illustrationId
 * alone. Apply, delete and reload each build a URL under /drive-api/v1/illustrations/, send it
 * through a new ApiRequestTask held in requestTask, and report to the listener cast to
 * VersionsView. List loads go through IllustrationRetryContext, which keeps the request so
 * IllustrationRetryCallback can resend it while the RetryPolicy finds unfinished versions. The
 * list is replaced only when no retry is scheduled. downloadAndOpenVersion copies a stored file
 * into tmp, opens it natively and saves it back as the chosen version.
 */
package app.artwork.versions;

import android.content.Context;

import app.cloud.listener.VersionsFragment;
import app.cloud.listener.VersionsView;
import app.net.task.ApiClient;
import app.net.task.ApiRequestTask;
import app.net.task.SaveToDriveTask;
import app.util.FileUtils;

import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.illustrations.versions.apply.response.IllustrationsVersionsApplyResponse;
import com.brivoro.drive.api.json.illustrations.versions.delete.response.IllustrationsVersionsDeleteResponse;
import com.brivoro.drive.api.json.illustrations.versions.list.response.IllustrationsVersionsListResponse;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.ArrayList;

/**
 * Version list model for illustrations
 */
public class IllustrationVersionRepository extends VersionRepository {

    /**
     * Shared instance whose public illustrationId and listener must be set before any request,
     * since URLs and callbacks read them.
     */
    public static IllustrationVersionRepository instance = new IllustrationVersionRepository();

    /**
     * Requests the version list again with the same request data
     */
    public static void retryVersionList(
            IllustrationVersionRepository repository, Context context, String url, String json) {
        // Goes through requestVersionList, which leaves retryCount alone, so repeated retries of
        // one load add up toward the limit of three.
        repository.requestVersionList(context, url, json);
    }

    @Override
    public void applyVersion(Context context, Long versionId) {
        // With illustrationId 5 and versionId 42, the URL is
        // /drive-api/v1/illustrations/5/versions/42/_apply/.
        String url = StringUtils2.newBuilder("/drive-api/v1/illustrations/")
                .append(illustrationId).append("/versions/")
                .append(versionId).append("/_apply/")
                .toString();

        String json = ApiClient.buildIllustrationVersionsApplyJson();

        // Assigning requestTask here means isRunning reflects only this latest request.
        requestTask = new ApiRequestTask<>(IllustrationsVersionsApplyResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onFailure(String message) {
                // Without a listener the error is dropped silently.
                if (listener != null) {
                    ((VersionsView) listener).showError(message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                IllustrationsVersionsApplyResponse response = (IllustrationsVersionsApplyResponse) result;
                if (listener != null) {
                    ((VersionsView) listener).onVersionApplied();
                }
            }
        });

        requestTask.execute(context, url, json);
    }

    @Override
    public void deleteVersion(Context context, Long versionId) {
        String url = StringUtils2.newBuilder("/drive-api/v1/illustrations/")
                .append(illustrationId).append("/versions/")
                .append(versionId).append("/_delete/")
                .toString();

        String json = ApiClient.buildIllustrationVersionsDeleteJson();

        requestTask = new ApiRequestTask<>(IllustrationsVersionsDeleteResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    ((VersionsView) listener).showError(message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                IllustrationsVersionsDeleteResponse response = (IllustrationsVersionsDeleteResponse) result;
                if (listener != null) {
                    VersionsFragment fragment = ((VersionsView) listener).fragment;
                    // A successful delete triggers a full list reload via the fragment's
                    // repository, which resets the retry count and may start polling again.
                    fragment.repository.reloadVersions(fragment.getActivity().getApplicationContext());
                }
            }
        });

        requestTask.execute(context, url, json);
    }

    @Override
    public void reloadVersions(Context context) {
        // The list URL ends in /versions/ with no action segment, unlike apply and delete.
        String url = StringUtils2.appendAll(
                StringUtils2.newBuilder("/drive-api/v1/illustrations/"),
                illustrationId,
                "/versions/"
        );

        String json = ApiClient.buildIllustrationVersionsListJson();

        // Without this reset, a load that had already used three retries would make scheduleRetry
        // return false immediately, so pending versions would be shown without any polling.
        retryPolicy.retryCount = 0;
        requestVersionList(context, url, json);
    }

    @Override
    public void downloadAndOpenVersion(Context context, String filename, Long versionId) {
        downloadTask = new SaveToDriveTask(new SaveToDriveTask.SaveCallback() {
            @Override
            public void onSuccess(Long result) {
                if (listener != null) {
                    if (listener != null) {
                        ((VersionsView) listener).onVersionApplied();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    ((VersionsView) listener).showError(message);
                }
            }
        });

        String filesFolderPath = context.getFilesDir().toString() + "/";
        String tmpFolderPath = StringUtils2.buildFilesDirPath(context, new StringBuilder(), "/tmp", "/");
        // The copy must come before nOpenMDP, which opens tmp.mdp in the tmp folder, and the save
        // task later reads that same name.
        FileUtils.copyFile(filesFolderPath, tmpFolderPath, filename, "tmp.mdp");
        PaintActivity.nSetTmpFolder(tmpFolderPath);
        PaintActivity.nOpenMDP(tmpFolderPath + "tmp.mdp");
        // The illustration id, narrowed to int, is passed for both id arguments, and the last two
        // are -1.
        PaintActivity.nSetArtworkInfo(Type.ILLUSTRATION.toString(),
                illustrationId.intValue(),
                illustrationId.intValue(),
                -1, -1);

        // No item id is passed, and the type is ILLUSTRATION. Success reports onVersionApplied and
        // failure shows the message.
        downloadTask.execute(context, "tmp.mdp", illustrationId, null, versionId,
                Type.ILLUSTRATION, tmpFolderPath, true);
    }

    public final void requestVersionList(Context context, String url, String json) {
        // A fresh IllustrationRetryContext stores this call's URL and JSON so a scheduled retry
        // can resend them unchanged.
        requestTask = new ApiRequestTask<>(IllustrationsVersionsListResponse.class, new IllustrationRetryContext(context, url, json));

        requestTask.execute(context, url, json);
    }

    /**
     * Handles the version list response and keeps the request data for a retry
     */
    public class IllustrationRetryContext implements ApiRequestTask.ResponseCallback {
        /**
         * The outer repository is captured so the retry callback calls back into the same instance
         * and its shared retryPolicy.
         */
        final IllustrationVersionRepository repository = IllustrationVersionRepository.this;
        final Context context;
        final String url;
        final String json;

        IllustrationRetryContext(Context context, String url, String json) {
            this.context = context;
            this.url = url;
            this.json = json;
        }

        @Override
        public void onFailure(String message) {
            if (listener != null) {
                ((VersionsView) listener).showError(message);
            }
        }

        @Override
        public void onSuccess(Object result) {
            IllustrationsVersionsListResponse response = (IllustrationsVersionsListResponse) result;
            // If any returned version is neither READY nor REJECTED and fewer than three retries
            // have run, a retry is scheduled and this response is not shown. Otherwise the list
            // below is displayed.
            boolean scheduled = retryPolicy.scheduleRetry(response.getBody().getItems(),
                    new IllustrationRetryCallback(this));
            if (!scheduled) {
                if (listener != null) {
                    // The list is created lazily, then cleared and refilled in place so the
                    // listener always receives the same object.
                    if (versions == null) {
                        versions = new ArrayList<>();
                    }
                    versions.clear();
                    versions.addAll(response.getBody().getItems());
                    ((VersionsView) listener).showVersions(versions);
                }
            }
        }
    }
}
