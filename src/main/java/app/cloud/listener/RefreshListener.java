package app.cloud.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * Pull-to-refresh of the other cloud storage tab: lists the current folder again.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CloudStorageFragment fragment;

    public RefreshListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Nothing is listed before a service was picked.
        if (fragment.getActivity() == null || fragment.cloudClient == null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        fragment.reloadFileList();
    }
}
