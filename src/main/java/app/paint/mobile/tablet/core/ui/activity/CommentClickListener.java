/*
 * Looks up the work at the pager's current page index and starts the comment screen for that
 * work's id. The comment count reuses this same handler by subclassing it.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's comment button: opens the comments of the work shown.
 */
public class CommentClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public CommentClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pageIndex must be a valid index into contents, or get throws.
        String contentId = activity.contents.get(activity.pageIndex).getId();
        activity.startActivity(ContentCommentActivity.createIntent(activity, contentId));
    }
}
