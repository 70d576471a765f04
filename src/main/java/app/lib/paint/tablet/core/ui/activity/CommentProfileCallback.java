package app.lib.paint.tablet.core.ui.activity;

import app.net.task.ProfileUrlLoader;

import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;
import com.brivoro.auth.api.json.profile.response.ProfileResponse;

/**
 * The comment screen's profile of the signed-in user: its id tells the user's own comments apart
 * when a commenter is opened. Signed out (or on failure) it stays unset and commenters don't open.
 */
public class CommentProfileCallback implements ProfileUrlLoader.Callback {

    public final ContentCommentActivity activity;

    public CommentProfileCallback(ContentCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileResponse response) {
        if (response.getBody() != null && response.getBody().getId() != null) {
            activity.userId = response.getBody().getId().toString();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
    }
}
