package app.lib.paint.tablet.core.ui.activity;

import android.widget.Toast;

import app.net.task.CommentPoster;

import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;

/**
 * A stamp posted from the comment screen: input comes back on, and the comments are reloaded, or
 * the error is shown.
 */
public class CommentPostCallback implements CommentPoster.CommentListener {

    public final ContentCommentActivity activity;

    public CommentPostCallback(ContentCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ContentCommentActivity.setCommentInputEnabled(activity, true);
        activity.loadComments(true);
    }

    @Override
    public void onFailure(String errorMessage) {
        ContentCommentActivity.setCommentInputEnabled(activity, true);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
