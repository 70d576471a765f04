package app.ui.listener;

import app.state.ArtworkState;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;

import java.util.Collections;

/**
 * The preview's answer to its cloud comic being loaded: the pages fill the pager, which opens on
 * the first page. A right-to-left comic is laid out from its last page to its first, so that it
 * is read by swiping to the right (see ContentPreviewPagerActivity.updateInfo).
 */
public class StateListener implements ArtworkState.Listener {

    public final ContentPreviewPagerActivity activity;

    public StateListener(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArtworkState state) {
        boolean rtl = PageProgressionDirection.RTL.equals(state.detail.getPageProgressionDirection());
        activity.title = state.detail.getTitle();
        activity.updatedAt = state.detail.getUpdatedAt();

        ContentPreviewPagerActivity.ComicAdapter adapter = activity.comicAdapter;
        adapter.artworkId = state.artworkId;
        adapter.items.clear();
        adapter.items.addAll(state.pages);
        if (rtl) {
            Collections.reverse(adapter.items);
        }
        adapter.notifyDataSetChanged();

        int first = rtl ? Math.max(0, adapter.items.size() - 1) : 0;
        activity.mHackyViewPager.setCurrentItem(first, false);
        activity.pageIndex = first;
        activity.updateInfo(first);
    }

    @Override
    public void onLoadFailed(String message) {
        ToastHelper.show(activity, message);
    }
}
