/*
 * Finishes the preview pager activity when its toolbar navigation is tapped; the activity is fixed
 * at construction, so each listener serves one preview.
 */
package app.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's toolbar navigation: closes the preview.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final ContentPreviewPagerActivity activity;

    public NavigationClickListener(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
