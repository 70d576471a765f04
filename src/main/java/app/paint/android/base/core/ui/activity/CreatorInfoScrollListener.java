package app.paint.android.base.core.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;

/**
 * Loads the next page of a creator's works when the last row of the grid comes into view.
 */
public class CreatorInfoScrollListener extends RecyclerView.OnScrollListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoScrollListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // hasNextPage is set once the last page (or 500 works) has arrived, so more are asked
        // for only while it is false. loadContents itself skips a request while one is running.
        if (dy <= 0 || activity.hasNextPage) {
            return;
        }
        int lastVisible = activity.gridLayoutManager.findLastVisibleItemPosition();
        if (lastVisible >= activity.workAdapter.getItemCount() - activity.gridLayoutManager.getSpanCount()) {
            activity.loadContents(activity.getApplicationContext());
        }
    }
}
