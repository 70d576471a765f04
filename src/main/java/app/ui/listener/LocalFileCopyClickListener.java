package app.ui.listener;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;

/**
 * "Copy artworks to external storage" on the maintenance screen: exports the artworks at once
 * when the app may write to shared storage, else asks for that permission with the screen's
 * permissionRequestCode, whose grant (onRequestPermissionsResult) starts the export.
 */
public class LocalFileCopyClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public LocalFileCopyClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FileUtils.hasStoragePermission(activity)) {
            MaintenanceActivity.startExport(activity);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    activity.permissionRequestCode);
        }
    }
}
