/*
 * Closes the maintenance screen when its toolbar navigation icon is tapped, by finishing the
 * activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;

/**
 * The maintenance screen's toolbar navigation: closes the screen.
 */
public class NavigationBackClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public NavigationBackClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
