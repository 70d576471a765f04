/*
 * Opens the notification test screen when its button on the maintenance screen is tapped.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.brivoro.android.paint.tablet.ui.activity.NotificationCreateActivity;

/**
 * "Make a test notification" on the maintenance screen: opens the notification test screen.
 */
public class LaunchNotificationCreateClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public LaunchNotificationCreateClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An explicit intent with no extras is used, and the maintenance screen stays below the
        // new screen.
        activity.startActivity(new Intent(activity, NotificationCreateActivity.class));
    }
}
