package app.lib.core.common.main.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;
import com.simpledraw.tool.R;

/**
 * "Details": the page of all sizes with their units (canvas, finished and inner size, bleed,
 * panel frame, spine) and the resolution.
 */
public class DetailClickListener implements View.OnClickListener {

    public final ComicCreateActivity activity;

    public DetailClickListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mToolbar.setTitle(activity.getString(R.string.comic_create_title_detail));
        activity.mViewAnimator.setDisplayedChild(1);
    }
}
