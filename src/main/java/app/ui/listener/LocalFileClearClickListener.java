package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import app.util.FileUtils;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Delete the artworks in the app" on the maintenance screen: after the user confirms, deletes
 * every artwork file kept in the app's files folder (the ones the copy button exports).
 */
public class LocalFileClearClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public LocalFileClearClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.message_confirm_local_file_clear)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    for (String name : FileUtils.getDraftFileNames(activity.getApplicationContext())) {
                        FileUtils.deleteFile(activity.getApplicationContext(), name);
                    }
                    ToastHelper.show(activity, activity.getString(R.string.message_finished_processing));
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
