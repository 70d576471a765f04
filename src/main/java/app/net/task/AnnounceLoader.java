/*
 * Starts one announcement request at a time through the holder's task and listener fields. load
 * stores the callback as listener and builds an ApiRequestTask3 whose AnnounceResultHandler gets
 * this holder. It then runs the request on the thread pool with the context, the announces path
 * and an empty string.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.announce.AnnounceListResponse;

/**
 * Loads the announcements from the pub-api and hands them to the given callback.
 */
public class AnnounceLoader extends TaskHolder {

    public void load(Context context, TaskHolder.Callback callback) {
        synchronized (this) {
            // The running check comes before the context check, so a busy holder throws
            // IllegalStateException even for a null context.
            if (task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (context == null) {
                throw new IllegalArgumentException("context must not be null.");
            }
            listener = callback;
            AsyncTask request = new ApiRequestTask3<>(AnnounceListResponse.class, new AnnounceResultHandler(this));
            request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, "/pub-api/v1/announces/", "");
            // Set inside the same lock, so a second load on this holder throws until task is
            // cleared.
            task = request;
        }
    }
}
