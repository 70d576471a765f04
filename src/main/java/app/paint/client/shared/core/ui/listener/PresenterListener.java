/*
 * ComicItemsPresenter calls these three methods. Child 0 of the ViewAnimator is the progress page,
 * which RetryClickListener shows before loading. While it is displayed, no pages have been shown
 * yet.
 */
package app.paint.client.shared.core.ui.listener;

import android.widget.Toast;

import app.paint.client.shared.core.model.ComicItemsPresenter;

import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;
import com.brivoro.drive.api.json.resources.ComicItem;
import com.simpledraw.tool.R;

import java.util.List;

/**
 * Shows the presenter's answers in the page list: the pages (child 1), or the error: the network
 * error page (child 2) while nothing was shown yet, a message otherwise.
 */
public class PresenterListener implements ComicItemsPresenter.Listener {

    public final ComicItemListFragment fragment;

    public PresenterListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemsLoaded(List<ComicItem> items) {
        // Notification is off for clear, so the list redraws only once, in addAll, and not also
        // for the empty list in between.
        fragment.itemAdapter.setNotifyOnChange(false);
        fragment.itemAdapter.clear();
        fragment.itemAdapter.setNotifyOnChange(true);
        fragment.itemAdapter.addAll(items);
        fragment.mSwipeLayout.setRefreshing(false);
        fragment.mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void onFailure(String message) {
        fragment.mSwipeLayout.setRefreshing(false);
        // Child 0 means the first load never finished, so the error page replaces the progress
        // page. When pages are already shown they stay, and the error comes as a toast instead.
        if (fragment.mViewAnimator.getDisplayedChild() == 0) {
            fragment.mViewAnimator.setDisplayedChild(2);
        } else if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPublished() {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.comic_page_copied, Toast.LENGTH_LONG).show();
            // After a copy, the pages are loaded again so the new page appears. A detached
            // fragment gets neither the toast nor the reload.
            fragment.presenter.refresh(fragment.getActivity().getApplicationContext());
        }
    }
}
