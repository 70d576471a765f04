/*
 * Delegates to the activity's static showMoreMenu, handing it the activity and the id of the
 * tapped view rather than the view itself.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's more button: opens its menu.
 */
public class MoreClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public MoreClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserContentPagerActivity.showMoreMenu(activity, v.getId());
    }
}
