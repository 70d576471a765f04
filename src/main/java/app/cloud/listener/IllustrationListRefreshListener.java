/*
 * Restarts the shared IllustrationRepository's load for the fragment's current team when the list
 * is pulled down.
 */
package app.cloud.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.state.IllustrationRepository;

import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;

/**
 * Pull-to-refresh of the illustration list: loads the first page of the picked team again.
 */
public class IllustrationListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final IllustrationListFragment fragment;

    public IllustrationListRefreshListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // No refresh starts while the fragment is detached or the repository is already loading,
        // so the spinner shown by the pull is stopped here.
        if (fragment.getActivity() == null || IllustrationRepository.instance.isBusy()) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The page count goes back to 0 because the list restarts from its first page.
        fragment.page = 0;
        IllustrationRepository.instance.refresh(fragment.getActivity().getApplicationContext(), fragment.teamId);
    }
}
