package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * "Device" on the storage choice: lists the app's folder in the device storage.
 */
public class InternalDirClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public InternalDirClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        SdStorageFragment.openDeviceStorage(fragment);
    }
}
