/*
 * Finishes the page detail activity on the toolbar's navigation tap, returning to the screen below
 * it; no result is set.
 */
package app.paint.tablet.main.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageDetailActivity;

/**
 * The library page screen's toolbar navigation: closes the screen.
 */
public class ToolbarBackListener implements View.OnClickListener {

    public final MdbnLibraryPageDetailActivity activity;

    public ToolbarBackListener(MdbnLibraryPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
