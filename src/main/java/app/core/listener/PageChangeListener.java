package app.core.listener;

import androidx.viewpager.widget.ViewPager;

import com.brivoro.android.paint.tablet.ui.activity.TweetPagerActivity;

/**
 * The tweet pager swiped to another picture: its tweet's author and text are shown.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final TweetPagerActivity activity;

    public PageChangeListener(TweetPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TweetPagerActivity.showStatus(activity, position);
    }
}
