package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.android.paint.tablet.model.comment.CommentRequest;

import app.api.state.HistoryResponse;
import app.common.text.util.StringUtils2;

/**
 * Posts comments or stamps. task is non-null while a request is in flight, and the callbacks clear
 * it.
 */
public class CommentPoster {

    public AsyncTask task;
    public CommentListener listener;

    public CommentPoster() {
    }

    /**
     * Buld JSON for request.
     * @param comment the comment text or null to post a stamp
     * @param stampKey the key for the stamp to post or null to post a comment
     * @param isAnonymous whether to post anonymous comment or not
     * @return the JSON String
     * @throws IllegalArgumentException if the request cannot be serialized
     */
    public static String buildCommentJson(String comment, String stampKey, boolean isAnonymous)
            throws IllegalArgumentException {

        CommentRequest pojo = new CommentRequest();
        pojo.setComment(comment);
        pojo.setStampKey(stampKey);
        pojo.setIsAnonymous(isAnonymous);
        // NON_NULL drops the null field, so a stamp request carries no comment key and a comment
        // request no stamp key.
        ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

        try {
            return mapper.writeValueAsString(pojo);
        } catch (JsonProcessingException e) {
            // The Jackson cause is not kept in the thrown exception.
            throw new IllegalArgumentException("Failed to serialize request.");
        }
    }

    /**
     * Posts a comment to server. This method runs in background to avoid NetworkOnMainThreadException.
     * Only one task may run concurrently because this method overwrites the task that is running.
     * @param listener this is called on the UI thread.
     */
    public final void executeRequest(final Context context, String contentId, String json,
                                CommentListener listener) {

        // executeRequest does not check task itself. The concurrency check lives in postStamp and
        // postComment, which call it while holding the lock.
        this.listener = listener;

        AsyncTask task = new ApiRequestTask<>(HistoryResponse.class,
                new ApiRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(Object b) {
                HistoryResponse response = (HistoryResponse)b;

                // Both callbacks lock the poster so notifying and clearing task cannot interleave
                // with a new post. Clearing task lets the next post through.
                synchronized (CommentPoster.this) {
                    if (CommentPoster.this.listener != null) {
                        CommentPoster.this.listener.onSuccess();
                    }
                    CommentPoster.this.task = null;
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                synchronized (CommentPoster.this) {
                    if (CommentPoster.this.listener != null) {
                        CommentPoster.this.listener.onFailure(errorMessage);
                    }
                    CommentPoster.this.task = null;
                }
            }
        });

        String urlString = StringUtils2.concat("/pub-api/v1/illusts/", contentId, "/comments/");
        // Task arguments are: Context, relative URL, JSON body.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, urlString, json);

        // Callbacks take the same lock before clearing task. So, for a synchronized caller, they
        // cannot clear it before this assignment.
        this.task = task;
    }

    /**
     * Posts a stamp to server. This method runs in background to avoid NetworkOnMainThreadException.
     * Only one task may run concurrently because this method overwrites the task that is running.
     * @param isAnonymous whether to post anonymous stamp or not
     * @param listener this is called on the UI thread.
     * @throws IllegalStateException if the previous task is running
     * @throws IllegalArgumentException if contentId or stampId is null
     */
    public synchronized void postStamp(final Context context, String contentId, String stampId,
                                       boolean isAnonymous, CommentListener listener)
            throws IllegalStateException, IllegalArgumentException {
        // Rejects a second post while one is in flight.
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }

        if (contentId == null) {
            throw new IllegalArgumentException("id must not be null.");
        }
        if (stampId == null) {
            throw new IllegalArgumentException("stampId must not be null.");
        }

        // The comment is null here, so only the stamp key is serialized.
        String json = buildCommentJson(null, stampId, isAnonymous);
        executeRequest(context, contentId, json, listener);
    }

    /**
     * Posts a comment to server. This method runs in background to avoid NetworkOnMainThreadException.
     * Only one task may run concurrently because this method overwrites the task that is running.
     * @param isAnonymous whether to post anonymous comment or not
     * @param listener this is called on the UI thread.
     * @throws IllegalStateException if the previous task is running
     * @throws IllegalArgumentException if contentId or text is null
     */
    public synchronized void postComment(final Context context, String contentId, String text,
                                       boolean isAnonymous, CommentListener listener)
            throws IllegalStateException, IllegalArgumentException {
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }

        if (contentId == null) {
            throw new IllegalArgumentException("id must not be null.");
        }
        if (text == null) {
            throw new IllegalArgumentException("text must not be null.");
        }

        // The stamp key is null here, so only the comment text is serialized.
        String json = buildCommentJson(text, null, isAnonymous);
        executeRequest(context, contentId, json, listener);
    }

    public interface CommentListener {
        void onSuccess();
        void onFailure(String errorMessage);
    }
}
