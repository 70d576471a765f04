package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * The folder path label of the device storage tab: back to the storage's top folder.
 */
public class DirectoryTextClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public DirectoryTextClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The path label leads back to the top folder of the storage shown.
        fragment.loadDirectory(fragment.getStorageRootPath());
    }
}
