package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * The button of an empty folder in the other cloud storage tab: how the function is used.
 */
public class CloudStorageNoItemClickListener implements View.OnClickListener {

    public final CloudStorageFragment fragment;

    public CloudStorageNoItemClickListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The empty folder page explains how the other cloud storage is used.
        fragment.showFunctionDetail(0);
    }
}
