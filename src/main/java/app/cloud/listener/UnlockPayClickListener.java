/*
 * Starts the device storage fragment's purchase flow on tap, but only while the fragment has an
 * activity; a tap after it is detached does nothing.
 */
package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * "Buy" on the device storage tab's locked page.
 */
public class UnlockPayClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public UnlockPayClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startPurchase();
    }
}
