/*
 * Reloads the folder in mCurrentPath through the fragment's loadDirectory.
 */
package app.cloud.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * Pull-to-refresh of the device storage tab: lists the current folder again.
 */
public class SdStorageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SdStorageFragment fragment;

    public SdStorageRefreshListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before any check, so it never stays spinning, even when the
        // fragment is detached.
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.loadDirectory(fragment.mCurrentPath);
    }
}
