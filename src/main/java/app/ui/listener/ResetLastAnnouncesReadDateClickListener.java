package app.ui.listener;

import android.view.View;

import java.util.HashSet;

import app.util.FileUtils;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Reset the last news read date" on the maintenance screen: forgets which announces were read,
 * so they all show as unread again.
 */
public class ResetLastAnnouncesReadDateClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public ResetLastAnnouncesReadDateClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtils.putStringSet(activity.getApplicationContext(), "pref_announce_readed_ids",
                new HashSet<String>());
        ToastHelper.show(activity, activity.getString(R.string.message_reset_done));
    }
}
