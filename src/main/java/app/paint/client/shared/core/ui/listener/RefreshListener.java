/*
 * Unlike the comic list's SwipeRefreshListener, this listener does not check for a load already
 * running. PresenterListener turns the spinner off when the presenter answers with pages or an
 * error.
 */
package app.paint.client.shared.core.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;

/**
 * Pull-to-refresh of the page list: the pages are loaded again.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ComicItemListFragment fragment;

    public RefreshListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.getActivity() != null) {
            fragment.presenter.refresh(fragment.getActivity().getApplicationContext());
        }
    }
}
