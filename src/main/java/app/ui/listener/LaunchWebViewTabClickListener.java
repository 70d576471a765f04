package app.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.HeaderTabWebViewActivity;
import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Open a web page with tabs" on the maintenance screen: opens the my-page web view with its
 * comics and art tabs.
 */
public class LaunchWebViewTabClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public LaunchWebViewTabClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(HeaderTabWebViewActivity.createIntent(activity,
                activity.getString(R.string.brivoro_myPictures_url),
                activity.getString(R.string.maintenance_launch_web_view_tab)));
    }
}
