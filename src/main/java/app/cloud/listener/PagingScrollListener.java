/*
 * Triggers paging from scroll events. The load starts only when the fragment is attached, the
 * adapter is not empty, the last row is visible, and the repository is neither at its end nor
 * busy. The footer is added first so progress shows while the page loads.
 */
package app.cloud.listener;

import android.widget.AbsListView;

import app.api.state.IllustrationRepository;

import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;

/**
 * Loads the next page of illustrations when the list is scrolled to its end, with the progress
 * footer shown meanwhile.
 */
public class PagingScrollListener implements AbsListView.OnScrollListener {

    public final IllustrationListFragment fragment;

    public PagingScrollListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        IllustrationRepository repository = IllustrationRepository.instance;
        if (fragment.getActivity() == null || fragment.illustrationAdapter.getCount() == 0
                || firstVisibleItem + visibleItemCount < totalItemCount
                || repository.reachedEnd || repository.isBusy()) {
            return;
        }
        fragment.mListViewIllustration.addFooterView(fragment.footerView);
        // The fragment's page counter is set one past the repository's current page before the
        // request starts.
        fragment.page = repository.page + 1;
        repository.loadNextPage(fragment.getActivity().getApplicationContext());
    }
}
