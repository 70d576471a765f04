/*
 * Moves the new comic screen from its first page to the panel template page and retitles the
 * toolbar to match.
 */
package app.lib.core.common.main.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;
import com.simpledraw.tool.R;

/**
 * The first page's button: the panel templates, the last page before painting.
 */
public class ComicBaseCompleteClickListener implements View.OnClickListener {

    public final ComicCreateActivity activity;

    public ComicBaseCompleteClickListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mToolbar.setTitle(activity.getString(R.string.comic_create_title_koma));
        // Child 2 of the page animator comes after the details page at child 1.
        activity.mViewAnimator.setDisplayedChild(2);
    }
}
