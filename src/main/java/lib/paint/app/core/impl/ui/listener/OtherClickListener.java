package lib.paint.app.core.impl.ui.listener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Sharing to another app. The file is written to shared storage first, which before Android 10
 * needs the storage permission: without it, it is asked for and the form opens once it is granted
 * (ArtworkPostActivity.onRequestPermissionsResult).
 */
public class OtherClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public OtherClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            ArtworkPostActivity.requestPostMode(activity, 5);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.permissionRequestCode);
        }
    }
}
