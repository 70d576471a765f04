/*
 * Toggles the pager's bars on each picture tap. It decides by whether the toolbar is visible and
 * starts the matching pair of slide animations on the toolbar and the footer.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import app.cloud.adapter.ContentPagerAdapter;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * A tap on the preview pager's picture slides the toolbar and the footer out of sight, or back.
 */
public class ContentAdapterListener implements ContentPagerAdapter.Listener {

    public final UserContentPagerActivity activity;

    public ContentAdapterListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageTap() {
        // Only the toolbar's visibility decides the direction. The footer always gets the slide of
        // the same pair that goes the opposite way.
        if (activity.mToolbar.getVisibility() == View.VISIBLE) {
            activity.mToolbar.startAnimation(activity.slideUpAnimation);
            activity.mAreaFooter.startAnimation(activity.slideDownFooterAnimation);
        } else {
            activity.mToolbar.startAnimation(activity.slideDownAnimation);
            activity.mAreaFooter.startAnimation(activity.slideUpFooterAnimation);
        }
    }
}
