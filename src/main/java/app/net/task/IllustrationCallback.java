/*
 * Handles an illustration-detail response for a TaskHolder: on success it passes the body's
 * content to the holder's listener, and on either outcome it clears the holder's task while locked
 * on the holder.
 */
package app.net.task;

import app.lib.paint.tablet.core.ui.activity.CommentIllustDetailCallback;

import com.brivoro.android.paint.tablet.model.illust.IllustrationDetailResponse;
import com.brivoro.android.paint.tablet.model.indevice.Content;

public class IllustrationCallback implements ApiRequestTask3.ResponseCallback<IllustrationDetailResponse>
{

    /**
     * Lock object and state holder shared with whoever started the request.
     */
    public final TaskHolder owner;

    public IllustrationCallback(TaskHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(IllustrationDetailResponse result)
    {

        // Locks the holder so the listener read and the task reset happen together.
        synchronized (owner) {

            // The listener must be a CommentIllustDetailCallback, or the cast throws.
            if (owner.listener != null) {
                Content content = result.getBody().getContent();
                ((CommentIllustDetailCallback) owner.listener).onSuccess(content);
            }
            owner.task = null;
        }
    }

    @Override
    public void onFailure(ErrorInfo error)
    {

        synchronized (owner) {

            if (owner.listener != null && (CommentIllustDetailCallback) owner.listener == null) {
                throw new NullPointerException();
            }
            // Failure delivers nothing to the listener; it only frees the holder for its next
            // task.
            owner.task = null;
        }
    }
}
