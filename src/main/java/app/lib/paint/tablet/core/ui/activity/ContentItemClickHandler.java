package app.lib.paint.tablet.core.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.ContentListActivity;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Row taps of the published works list: a work opens the preview pager over the works loaded so
 * far, at the tapped one (found by its page URL); the more button opens the work's menu.
 */
public class ContentItemClickHandler implements ContentListActivity.ContentAdapter.ContentItemListener {

    public final ContentListActivity activity;

    public ContentItemClickHandler(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String url) {
        List<Content> contents = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < activity.contentAdapter.getCount(); i++) {
            Content content = activity.contentAdapter.getItem(i);
            if (url != null && url.equals(content.getUrl())) {
                position = i;
            }
            contents.add(content);
        }
        Intent intent = new Intent(activity, UserContentPagerActivity.class);
        intent.putExtra("content_list", new Gson().toJson(contents));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public void onMoreClick(View anchor, String contentId) {
        ContentListActivity.showMoreMenu(activity, anchor, contentId);
    }
}
