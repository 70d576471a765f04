/*
 * The pull is refused when the fragment is detached or ComicListState already has a request
 * running, so only one load runs at a time. Otherwise ComicListState.reload starts a new one.
 */
package app.paint.client.shared.core.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paint.client.shared.core.model.ComicListState;

import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * Pull-to-refresh of the comic list: requests the current team's comics again.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ComicListFragment fragment;

    public SwipeRefreshListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.getActivity() == null || ComicListState.instance.isLoading()) {
            // The pull gesture turns the spinner on by itself, so a refused pull has to turn it
            // off here.
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        ComicListState.instance.reload(fragment.getActivity().getApplicationContext());
    }
}
