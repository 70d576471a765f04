/*
 * Starts an ApiRequestTask on the thread pool that fetches one category's stamps, and passes the
 * answer to the listener kept in the field. The task field keeps loads from overlapping:
 * loadStamps refuses while it is set, and both response callbacks clear it under the same lock
 * after notifying. With a null listener the result is dropped, but the task is still cleared.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.comment.CommentStampInfo;
import com.brivoro.android.paint.tablet.model.comment.CommentStampInfoResponse;

import java.util.List;

/**
 * Loads the stamps of one comment stamp category
 * (GET /pub-api/v1/comment_stamps/categories/{id}/stamps/). Only one load may run at a time; task
 * is non-null while it runs.
 */
public class StampListLoader {

    public interface Listener {
        void onLoaded(List<CommentStampInfo> stamps);

        void onFailure(String errorMessage);
    }

    public AsyncTask task;
    public Listener listener;

    /**
     * @throws IllegalStateException if the previous load is running
     * @throws IllegalArgumentException if context or categoryId is null
     */
    public synchronized void loadStamps(Context context, String categoryId, Listener listener)
            throws IllegalStateException, IllegalArgumentException {
        // Checked before the arguments, so a busy loader throws IllegalStateException even when
        // the arguments are also bad.
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }
        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        }
        if (categoryId == null) {
            throw new IllegalArgumentException("categoryId must not be null.");
        }
        // Stored before the task starts, so the callbacks read this load's listener; null is
        // accepted.
        this.listener = listener;
        AsyncTask task = new ApiRequestTask<>(CommentStampInfoResponse.class,
                new ApiRequestTask.ResponseCallback<CommentStampInfoResponse>() {
                    @Override
                    public void onSuccess(CommentStampInfoResponse response) {
                        synchronized (StampListLoader.this) {
                            if (StampListLoader.this.listener != null) {
                                StampListLoader.this.listener.onLoaded(response.getBody().getStamps());
                            }
                            StampListLoader.this.task = null;
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        synchronized (StampListLoader.this) {
                            if (StampListLoader.this.listener != null) {
                                StampListLoader.this.listener.onFailure(errorMessage);
                            }
                            StampListLoader.this.task = null;
                        }
                    }
                });
        // The thread pool executor lets this load run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context,
                "/pub-api/v1/comment_stamps/categories/" + categoryId + "/stamps/", null);
        // Set after execute, but the method holds the same lock the callbacks take, so a callback
        // cannot clear the field before it is set here.
        this.task = task;
    }
}
