/*
 * onScroll runs on every scroll event, and its guard lets a load start only when the last row is
 * visible, the first page of ComicListState has loaded, more comics remain and no request is
 * running. The footer is added before the request starts.
 */
package app.paint.client.shared.core.ui.listener;

import android.widget.AbsListView;

import app.paint.client.shared.core.model.ComicListState;

import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * Loads the next page of comics when the list is scrolled to its end, with the progress footer
 * shown meanwhile.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {

    public final ComicListFragment fragment;

    public ListScrollListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ComicListState state = ComicListState.instance;
        // Example: with 20 rows, a first visible row of 12 and 8 visible rows, 12 + 8 = 20 is not
        // below 20, so the end counts as reached.
        if (fragment.getActivity() == null || fragment.comicListAdapter.getCount() == 0
                || firstVisibleItem + visibleItemCount < totalItemCount
                || !state.loaded || state.reachedEnd || state.isLoading()) {
            return;
        }
        fragment.mListViewComic.addFooterView(fragment.footerView);
        state.loadNextPage(fragment.getActivity().getApplicationContext());
    }
}
