package app.lib.paint.tablet.core.ui.activity;

import app.net.task.TaskHolder;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;

/**
 * The comment screen's answer to its illustration's detail: the content is kept for the web page
 * buttons.
 */
public class CommentIllustDetailCallback implements TaskHolder.Callback {

    public final ContentCommentActivity activity;

    public CommentIllustDetailCallback(ContentCommentActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Content content) {
        activity.content = content;
    }
}
