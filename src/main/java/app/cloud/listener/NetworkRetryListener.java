package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * "Retry" on the other cloud storage tab's error page: lists the current folder again.
 */
public class NetworkRetryListener implements View.OnClickListener {

    public final CloudStorageFragment fragment;

    public NetworkRetryListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.cloudClient != null) {
            fragment.reloadFileList();
        }
    }
}
