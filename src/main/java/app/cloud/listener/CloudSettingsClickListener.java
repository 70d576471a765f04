package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * The other cloud storage tab's settings button: asks whether to unlink the service account.
 */
public class CloudSettingsClickListener implements View.OnClickListener {

    public final CloudStorageFragment fragment;

    public CloudSettingsClickListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.cloudClient == null) {
            return;
        }
        CloudStorageFragment.confirmCancelCollaboration(fragment);
    }
}
