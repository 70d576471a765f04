/*
 * Finishes the preview pager's activity when the toolbar navigation is tapped. No result is set,
 * so its caller receives the default cancelled result.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's toolbar navigation: closes the pager.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public NavigationClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
