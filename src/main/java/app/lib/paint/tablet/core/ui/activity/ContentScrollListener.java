package app.lib.paint.tablet.core.ui.activity;

import android.view.View;
import android.widget.AbsListView;

import com.brivoro.android.paint.tablet.ui.activity.ContentListActivity;

/**
 * Loads the next page of the published works list when its last row comes into view.
 */
public class ContentScrollListener implements AbsListView.OnScrollListener {

    public final ContentListActivity activity;

    public ContentScrollListener(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean scrolledDown = firstVisibleItem > activity.firstVisiblePosition;
        activity.firstVisiblePosition = firstVisibleItem;
        // Only on the way down, with works shown, while no pull-to-refresh runs and before the
        // loader has reached the last page (it sets loading then).
        if (!scrolledDown || activity.contentAdapter.getCount() == 0
                || activity.binding.swipeRefreshLayout.isRefreshing()
                || activity.contentListLoader.loading) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadingFooter.setVisibility(View.VISIBLE);
            activity.loadContents(false);
        }
    }
}
