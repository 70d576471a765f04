package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.comment.Comment;
import com.brivoro.android.paint.tablet.model.comment.CommentListResponse;
import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;

import java.util.List;

/**
 * Loads the comments of one illustration (GET /pub-api/v1/illusts/{id}/comments/). Only one load
 * may run at a time; task is non-null while it runs. A failed load is shown on the comment screen
 * that asked for it: its network error view with the message.
 */
public class CommentLoader {

    public interface LoadListener {
        void onLoaded(List<Comment> comments);
    }

    public AsyncTask task;
    public LoadListener listener;

    /**
     * @throws IllegalStateException if the previous load is running
     * @throws IllegalArgumentException if context or contentId is null
     */
    public synchronized void load(final Context context, String contentId, LoadListener listener)
            throws IllegalStateException, IllegalArgumentException {
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }
        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        }
        if (contentId == null) {
            throw new IllegalArgumentException("contentId must not be null.");
        }
        this.listener = listener;
        AsyncTask task = new ApiRequestTask<>(CommentListResponse.class,
                new ApiRequestTask.ResponseCallback<CommentListResponse>() {
                    @Override
                    public void onSuccess(CommentListResponse response) {
                        synchronized (CommentLoader.this) {
                            if (CommentLoader.this.listener != null) {
                                CommentLoader.this.listener.onLoaded(response.getBody().getComments());
                            }
                            CommentLoader.this.task = null;
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        synchronized (CommentLoader.this) {
                            if (CommentLoader.this.listener != null && context instanceof ContentCommentActivity) {
                                ContentCommentActivity activity = (ContentCommentActivity) context;
                                activity.binding.swipeRefreshLayout.setRefreshing(false);
                                ContentCommentActivity.setCommentInputEnabled(activity, true);
                                activity.binding.networkErrorLayout.errorDescription.setText(errorMessage);
                                activity.binding.viewAnimatorMain.setDisplayedChild(3);
                            }
                            CommentLoader.this.task = null;
                        }
                    }
                });
        // A null body makes ApiRequestTask send a GET.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context,
                "/pub-api/v1/illusts/" + contentId + "/comments/", null);
        this.task = task;
    }
}
