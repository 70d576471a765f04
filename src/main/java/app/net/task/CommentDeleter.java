/*
 * Runs one comment-deletion request at a time through a JsonResponseTask and reports the outcome
 * to a DeleteListener. The task field works as a busy flag: deleteComment sets it and both
 * callbacks clear it. The callbacks lock the same monitor as the synchronized deleteComment.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;
import app.api.state.HistoryResponse;

public class CommentDeleter {

    /**
     * Non-null while a request is outstanding; callers can check it to avoid the
     * IllegalStateException.
     */
    public AsyncTask task;
    public DeleteListener listener;

    public CommentDeleter() {
    }

    /**
     * Deletes a comment from server. This method runs in background to avoid NetworkOnMainThreadException.
     * Only one task may run concurrently.
     * @param listener this is called on the UI thread.
     * @throws IllegalStateException if the previous task is running
     * @throws IllegalArgumentException if contentId or commentId is null
     */
    public synchronized void deleteComment(final Context context, String contentId, String commentId,
                                                       DeleteListener listener)
            throws IllegalStateException, IllegalArgumentException {
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }

        if (contentId == null) {
            throw new IllegalArgumentException("contentId must not be null.");
        }
        if (commentId == null) {
            throw new IllegalArgumentException("commentId must not be null.");
        }

        this.listener = listener;

        AsyncTask task = new JsonResponseTask<>(HistoryResponse.class,
                new JsonResponseTask.ResponseCallback() {
                    @Override
                    public void onSuccess(Object b) {
                        HistoryResponse response = (HistoryResponse)b;

                        // Because this block locks the same object as deleteComment, clearing task
                        // cannot run until deleteComment has stored it.
                        synchronized (CommentDeleter.this) {
                            if (CommentDeleter.this.listener != null) {
                                CommentDeleter.this.listener.onSuccess();
                            }
                            // The busy flag is cleared even when the listener was set to null, so
                            // a later call can start.
                            CommentDeleter.this.task = null;
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        synchronized (CommentDeleter.this) {
                            if (CommentDeleter.this.listener != null) {
                                CommentDeleter.this.listener.onFailure(errorMessage);
                            }
                            CommentDeleter.this.task = null;
                        }
                    }
                });

        // The ids are concatenated unencoded, giving a path of the form
        // /pub-api/v1/illusts/{contentId}/comments/{commentId}/.
        String urlString = "/pub-api/v1/illusts/" + contentId + "/comments/" + commentId + "/";
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, urlString);

        // Stored after the task is started, while the lock is still held.
        this.task = task;
    }

    public interface DeleteListener {
        void onSuccess();
        void onFailure(String errorMessage);
    }
}
