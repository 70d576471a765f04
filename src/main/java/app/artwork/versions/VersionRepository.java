package app.artwork.versions;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiRequestTask;
import app.net.task.ConnectTask;
import app.net.task.SaveToDriveTask;

import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.VersionStatus;

import java.util.List;

/**
 * Subclasses build their urls from these public ids, so callers must set the ids their type needs
 * first.
 */
public abstract class VersionRepository {
    // Artwork ids
    public Long illustrationId;
    public Long comicId;
    public Long itemId;
    // Http tasks
    public ApiRequestTask requestTask;
    public SaveToDriveTask downloadTask;
    // Listener
    public VersionListener listener;
    // Data model
    public List<Version> versions;
    // Utils
    public RetryPolicy retryPolicy = new RetryPolicy();

    /**
     * Checks if a task is being executed
     *
     * @return true if an inner task is being executed, false otherwise
     */
    public boolean isRunning() {
        // Only RUNNING counts. A task that is still PENDING or has FINISHED reports false.
        return (requestTask != null && requestTask.getStatus() == AsyncTask.Status.RUNNING) ||
                (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING);
    }

    public abstract void applyVersion(Context context, Long versionId);

    public abstract void deleteVersion(Context context, Long versionId);

    /**
     * Loads the version list, resetting the retry count
     *
     * @param context Context
     */
    public abstract void reloadVersions(Context context);

    /**
     * Opens the given file from the tmp folder and saves it to the drive as the given version
     */
    public abstract void downloadAndOpenVersion(Context context, String mdpFilePath, Long versionId);

    /**
     * Defines a retry algorithm for loading versions
     */
    public class RetryPolicy {

        /**
         * This is reset only by reloadVersions. Retries never lower it.
         */
        public int retryCount = 0;

        /**
         * Checks if a retry must be scheduled. Retry conditions are:
         * 1. At least one input version has not finished loading (status not READY nor REJECTED)
         * 2. The max number of retries has not been exceeded
         *
         * @param versions List of versions
         * @param onRetry  On retry callback
         * @return true if a retry was scheduled, false otherwise
         */
        public boolean scheduleRetry(List<Version> versions, RetryCallback onRetry) {
            // At most three retries per reload, which makes up to four list requests in total.
            if (retryCount >= 3) {
                return false;
            }

            boolean hasPendingVersion = false;
            // An empty list has nothing pending, so no retry is scheduled.
            for (Version version : versions) {
                VersionStatus status = version.getStatus();

                // A null status is treated as pending, because equals on the constant returns
                // false for null.
                if (!VersionStatus.READY.equals(status) && !VersionStatus.REJECTED.equals(status)) {
                    hasPendingVersion = true;
                    break;
                }
            }

            if (hasPendingVersion) {
                // The count rises before the retry runs, so the fourth response returns false at
                // the check above.
                retryCount++;
                // onRetry runs only from the ConnectTask's onSuccess. If that task never succeeds,
                // the list is neither retried nor shown, since true was already returned.
                new ConnectTask(new ConnectTask.ConnectCallback() {
                    @Override
                    public void onSuccess() {
                        onRetry.onRetry();
                    }
                }).execute(1000L);
                return true;
            }

            return false;
        }
    }

    /**
     * Interface for notifying version list load on retry
     */
    public interface RetryCallback {
        /**
         * Retries loading the version list
         */
        void onRetry();
    }

    /**
     * Listener for sending events to the fragment
     */
    public interface VersionListener {
    }
}
