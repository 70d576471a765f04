package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.InfoWebViewActivity;
import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Open an information page" on the maintenance screen: opens the information page in the
 * information web view.
 */
public class LaunchWebViewInfoClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public LaunchWebViewInfoClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InfoWebViewActivity.class);
        intent.putExtra("url", activity.getString(R.string.maintenance_web_view_info_url));
        activity.startActivity(intent);
    }
}
