package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * "Watch an ad" on the other cloud storage tab's locked page.
 */
public class UnlockRewardClickListener2 implements View.OnClickListener {

    public final CloudStorageFragment fragment;

    public UnlockRewardClickListener2(CloudStorageFragment fragment) {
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
