package app.cloud.listener;

import android.view.View;

import java.io.File;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * The device storage tab's "up" button: lists the parent folder.
 */
public class BackClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public BackClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        // Up one folder, but never above the root of the storage shown.
        String current = fragment.mCurrentPath;
        String root = fragment.getStorageRootPath();
        if (current == null || root == null || current.equals(root)) {
            return;
        }
        File parent = new File(current).getParentFile();
        if (parent != null) {
            fragment.loadDirectory(parent.getPath() + "/");
        }
    }
}
