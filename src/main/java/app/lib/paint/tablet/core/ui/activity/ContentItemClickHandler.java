package app.lib.paint.tablet.core.ui.activity;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.ContentListActivity;

/**
 * Row taps of the published works list: a work opens its page, the more button its menu.
 */
public class ContentItemClickHandler implements ContentListActivity.ContentAdapter.ContentItemListener {

    public final ContentListActivity activity;

    public ContentItemClickHandler(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String url) {
        // The same page, with the same suffix, that a work in CreatorInfoActivity's grid opens.
        UrlOpener.openUrl(activity, url + "?mdp_Android");
    }

    @Override
    public void onMoreClick(View anchor, String contentId) {
        ContentListActivity.showMoreMenu(activity, anchor, contentId);
    }
}
