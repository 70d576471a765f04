package app.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.brivoro.android.paint.tablet.ui.activity.WebViewActivity;
import com.simpledraw.tool.R;

/**
 * "Open a web page" on the maintenance screen: opens the site's top page in the app's web view.
 */
public class LaunchWebViewClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public LaunchWebViewClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(WebViewActivity.createIntent(activity,
                activity.getString(R.string.maintenance_web_view_url),
                activity.getString(R.string.maintenance_launch_web_view)));
    }
}
