package app.ui.listener;

import android.view.View;

import app.util.FileUtils;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Reset the last posting date" on the maintenance screen: forgets when an artwork was last
 * posted to the site (read by the posting screen's suggestion check).
 */
public class ResetPostArtworkDateClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public ResetPostArtworkDateClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtils.putLongPref(activity.getApplicationContext(), "pref_last_post_brivoro_date", 0L);
        ToastHelper.show(activity, activity.getString(R.string.message_reset_done));
    }
}
