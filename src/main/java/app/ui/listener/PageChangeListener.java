package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's pager: the page shown is kept and its name, date and page number are shown.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final ContentPreviewPagerActivity activity;

    public PageChangeListener(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        activity.updateInfo(position);
    }
}
