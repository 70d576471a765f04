package app.lib.core.common.main.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The new comic screen's toolbar button: back to the first page, or closing from it.
 */
public class ComicNavigationClickListener implements View.OnClickListener {

    public final ComicCreateActivity activity;

    public ComicNavigationClickListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ComicCreateActivity.navigateBack(activity);
    }
}
