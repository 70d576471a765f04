package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.comment.CommentStampCategory;
import com.brivoro.android.paint.tablet.model.comment.CommentStampCategoryResponse;

import java.util.List;

/**
 * Loads the comment stamp categories (GET /pub-api/v1/comment_stamps/categories/). Only one load
 * may run at a time; task is non-null while it runs.
 */
public class CategoryLoader {

    public interface Callback {
        void onLoaded(List<CommentStampCategory> categories);

        void onFailure(String errorMessage);
    }

    public AsyncTask task;
    public Callback listener;

    /**
     * @throws IllegalStateException if the previous load is running
     * @throws IllegalArgumentException if context is null
     */
    public synchronized void load(Context context, Callback callback)
            throws IllegalStateException, IllegalArgumentException {
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }
        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        }
        listener = callback;
        AsyncTask task = new ApiRequestTask<>(CommentStampCategoryResponse.class,
                new ApiRequestTask.ResponseCallback<CommentStampCategoryResponse>() {
                    @Override
                    public void onSuccess(CommentStampCategoryResponse response) {
                        synchronized (CategoryLoader.this) {
                            if (listener != null) {
                                listener.onLoaded(response.getBody().getCategories());
                            }
                            CategoryLoader.this.task = null;
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        synchronized (CategoryLoader.this) {
                            if (listener != null) {
                                listener.onFailure(errorMessage);
                            }
                            CategoryLoader.this.task = null;
                        }
                    }
                });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context,
                "/pub-api/v1/comment_stamps/categories/", null);
        this.task = task;
    }

    /** Drops the listener and cancels a running load; a late result then reaches no one. */
    public synchronized void cancel() {
        listener = null;
        if (task != null) {
            task.cancel(false);
        }
        task = null;
    }
}
