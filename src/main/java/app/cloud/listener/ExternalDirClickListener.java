package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * "SD card" on the storage choice: lists the app's folder on the SD card.
 */
public class ExternalDirClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public ExternalDirClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        SdStorageFragment.openSdStorage(fragment);
    }
}
