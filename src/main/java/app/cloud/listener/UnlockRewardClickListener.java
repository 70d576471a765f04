/*
 * Shows the device storage fragment's reward ad on tap. The tap is skipped when the fragment has
 * no activity, as after it is detached.
 */
package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * "Watch an ad" on the device storage tab's locked page.
 */
public class UnlockRewardClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public UnlockRewardClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showRewardAd();
    }
}
