package app.ui.listener;

import android.view.View;

import app.util.FileUtils;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Reset the last review request" on the maintenance screen: forgets when the app last asked
 * for a rating, so the gallery may ask again.
 */
public class ResetLastInAppReviewClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public ResetLastInAppReviewClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtils.putLongPref(activity.getApplicationContext(), "pref_rate_last_show_rate", 0L);
        ToastHelper.show(activity, activity.getString(R.string.message_reset_done));
    }
}
