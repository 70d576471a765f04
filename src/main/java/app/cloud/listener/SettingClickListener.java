package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * The device storage tab's storage button: back to the choice between device and SD card.
 */
public class SettingClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public SettingClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        // Back to the choice of storage (device or SD card).
        fragment.clearFileList();
        fragment.mViewAnimator.setDisplayedChild(4);
        fragment.mAreaDirectory.setVisibility(View.GONE);
    }
}
