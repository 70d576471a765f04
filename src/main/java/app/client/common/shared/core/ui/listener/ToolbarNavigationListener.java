package app.client.common.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * The back arrow of the new comic screen: leaves it.
 */
public class ToolbarNavigationListener implements View.OnClickListener {

    public final ComicProjectCreateActivity activity;

    public ToolbarNavigationListener(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // From the progress page (a request is running) back is the same as leaving.
        activity.finish();
    }
}
