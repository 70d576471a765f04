/*
 * Drives the version list of one comic item against the drive API. applyVersion, deleteVersion and
 * reloadVersions each build a URL from comicId and itemId, send it through a new ApiRequestTask
 * kept in requestTask, and report to the listener cast to VersionsView. A list load goes through
 * ComicRetryContext, which keeps the URL and JSON. While the RetryPolicy sees unfinished versions,
 * ComicRetryCallback resends that same request, and only a response that schedules no retry
 * replaces the versions list. downloadAndOpenVersion copies a stored file into the tmp folder,
 * opens it in the native painter and saves it back as the chosen version.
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
import com.brivoro.drive.api.json.comics.items.versions.apply.response.ComicItemsVersionsApplyResponse;
import com.brivoro.drive.api.json.comics.items.versions.delete.response.ComicItemsVersionsDeleteResponse;
import com.brivoro.drive.api.json.comics.items.versions.list.response.ComicItemsVersionsListResponse;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.ArrayList;

/**
 * Version list model for comics
 */
public class ComicVersionRepository extends VersionRepository {

    /**
     * Shared instance whose public ids and listener must be set before a request is built, since
     * every URL and callback reads them.
     */
    public static ComicVersionRepository instance = new ComicVersionRepository();

    /**
     * Requests the version list again with the same request data
     */
    public static void retryVersionList(
            ComicVersionRepository repository, Context context, String url, String json) {
        // This does not reset retryPolicy.retryCount, so each retry of one load counts toward the
        // same limit of three.
        repository.requestVersionList(context, url, json);
    }

    @Override
    public void applyVersion(Context context, Long versionId) {
        // With comicId 7, itemId 3 and versionId 42, the parts append in order to
        // /drive-api/v1/comics/7/items/3/versions/42/_apply/.
        String url = StringUtils2.newBuilder("/drive-api/v1/comics/")
                .append(comicId).append("/items/")
                .append(itemId).append("/versions/")
                .append(versionId).append("/_apply/")
                .toString();

        String json = ApiClient.buildComicVersionsApplyJson();

        // Replacing requestTask means isRunning only sees the most recent request.
        requestTask = new ApiRequestTask<>(ComicItemsVersionsApplyResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    ((VersionsView) listener).showError(message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                ComicItemsVersionsApplyResponse response = (ComicItemsVersionsApplyResponse) result;
                if (listener != null) {
                    ((VersionsView) listener).onVersionApplied();
                }
            }
        });

        requestTask.execute(context, url, json);
    }

    @Override
    public void deleteVersion(Context context, Long versionId) {
        String url = StringUtils2.newBuilder("/drive-api/v1/comics/")
                .append(comicId).append("/items/")
                .append(itemId).append("/versions/")
                .append(versionId).append("/_delete/")
                .toString();

        String json = ApiClient.buildComicVersionsDeleteJson();

        requestTask = new ApiRequestTask<>(ComicItemsVersionsDeleteResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    ((VersionsView) listener).showError(message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                ComicItemsVersionsDeleteResponse response = (ComicItemsVersionsDeleteResponse) result;
                if (listener != null) {
                    VersionsFragment fragment = ((VersionsView) listener).fragment;
                    // After a delete, the list is reloaded through the repository held by the
                    // fragment, using the fragment's application context rather than the context
                    // passed in.
                    fragment.repository.reloadVersions(fragment.getActivity().getApplicationContext());
                }
            }
        });

        requestTask.execute(context, url, json);
    }

    @Override
    public void reloadVersions(Context context) {
        String url = StringUtils2.appendAll(
                StringUtils2.newBuilder("/drive-api/v1/comics/")
                        .append(comicId)
                        .append("/items/"),
                itemId,
                "/versions/"
        );

        String json = ApiClient.buildComicVersionsListJson();

        // Resetting the count lets a fresh load poll again. If an earlier load had used all three
        // retries, scheduleRetry would return false at once and pending versions would be shown
        // without polling.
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
        // The stored file is copied as tmp.mdp first, because the native painter opens that copy
        // next and the save task is given the same name.
        FileUtils.copyFile(filesFolderPath, tmpFolderPath, filename, "tmp.mdp");
        PaintActivity.nSetTmpFolder(tmpFolderPath);
        PaintActivity.nOpenMDP(tmpFolderPath + "tmp.mdp");
        // The painter is tagged as a comic item, with the item id and comic id narrowed to int.
        PaintActivity.nSetArtworkInfo(Type.COMICITEM.toString(),
                itemId.intValue(),
                comicId.intValue(), -1, -1);

        // Success reports onVersionApplied to the listener, and failure shows the message.
        downloadTask.execute(context, "tmp.mdp", comicId, itemId, versionId,
                Type.COMIC, tmpFolderPath, true);
    }

    /**
     * Both reloadVersions and retryVersionList call this, and a new ComicRetryContext captures
     * these arguments so a later retry repeats the call exactly.
     */
    public final void requestVersionList(Context context, String url, String json) {
        requestTask = new ApiRequestTask<>(ComicItemsVersionsListResponse.class, new ComicRetryContext(context, url, json));

        requestTask.execute(context, url, json);
    }

    /**
     * Handles the version list response and keeps the request data for a retry
     */
    public class ComicRetryContext implements ApiRequestTask.ResponseCallback {
        final ComicVersionRepository repository = ComicVersionRepository.this;
        final Context context;
        final String url;
        final String json;

        ComicRetryContext(Context context, String url, String json) {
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
            ComicItemsVersionsListResponse response = (ComicItemsVersionsListResponse) result;
            // Trace: with retryCount 0 and one item neither READY nor REJECTED, a retry is
            // scheduled and this response is discarded. After three such retries retryCount is 3,
            // so the fourth response is shown even if versions are still pending, giving at most
            // four requests per reload.
            boolean scheduled = retryPolicy.scheduleRetry(response.getBody().getItems(),
                    new ComicRetryCallback(this));
            if (!scheduled) {
                if (listener != null) {
                    // The list is created once, then cleared and refilled in place, so
                    // showVersions gets the same list object on every load. With no listener
                    // nothing is stored.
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
