package app.paint.mobile.tablet.core.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's comment count: opens the comments too.
 */
public class CommentCountClickListener extends CommentClickListener {

    public CommentCountClickListener(UserContentPagerActivity activity) {
        super(activity);
    }
}
