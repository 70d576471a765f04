package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * "New folder" in an empty folder of the device storage tab.
 */
public class AddFolderClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public AddFolderClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showCreateFolderDialog();
    }
}
