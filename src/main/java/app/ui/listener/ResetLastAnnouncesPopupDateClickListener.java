package app.ui.listener;

import android.view.View;

import java.util.HashSet;

import app.util.FileUtils;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Reset the last news pop-up date" on the maintenance screen: forgets which announces have
 * popped up on the home screen, so the latest ones pop up again.
 */
public class ResetLastAnnouncesPopupDateClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public ResetLastAnnouncesPopupDateClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtils.putStringSet(activity.getApplicationContext(), "pref_announce_fetched_ids",
                new HashSet<String>());
        ToastHelper.show(activity, activity.getString(R.string.message_reset_done));
    }
}
