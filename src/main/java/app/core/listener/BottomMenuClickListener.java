/*
 * Builds the web link of the tweet on the current page from its author's screen name and its id;
 * the tweet list and pager position are read afresh at each tap.
 */
package app.core.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.TweetPagerActivity;
import com.simpledraw.tool.R;

import twitter4j.Status;

/**
 * The tweet pager's bottom bar: opens the shown tweet on the web.
 */
public class BottomMenuClickListener implements View.OnClickListener {

    public final TweetPagerActivity activity;

    public BottomMenuClickListener(TweetPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before any tweets are loaded there is no page to open, so the tap does nothing.
        if (activity.statuses == null || activity.statuses.isEmpty()) {
            return;
        }
        // The pager position indexes the tweet list directly, so pages must stay in the list's
        // order.
        Status status = activity.statuses.get(activity.mHackyViewPager.getCurrentItem());
        UrlOpener.openUrl(activity, activity.getString(R.string.tweet_url,
                status.getUser().getScreenName(), String.valueOf(status.getId())));
    }
}
