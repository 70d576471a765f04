package app.paint.mobile.tablet.core.ui.activity;

import androidx.viewpager.widget.ViewPager;

import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager swiped to another work: it is shown, and its page goes into the viewing
 * history that the pager reports when it closes.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final UserContentPagerActivity activity;

    public PageChangeListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        activity.showContent(position);
        Content content = activity.contents.get(position);
        AnalyticsLogger.sendSwipeContentsDetailEvent(content.getAuthor() != null ? content.getAuthor().getName() : "");
        if (content.getUrl() != null && !activity.urls.contains(content.getUrl())) {
            activity.urls.add(content.getUrl());
        }
    }
}
