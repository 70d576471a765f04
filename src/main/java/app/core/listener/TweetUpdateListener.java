package app.core.listener;

import app.api.state.TweetCache;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.TweetPagerActivity;

import java.util.List;

import twitter4j.Status;

/**
 * The tweet pager's part of the tweet cache: each fetched tweet's first picture becomes a page,
 * and the page shown gets its author and text. A failed fetch is shown as a toast.
 */
public class TweetUpdateListener implements TweetCache.Callback {

    public final TweetPagerActivity activity;

    public TweetUpdateListener(TweetPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        activity.statuses = statuses;
        activity.adapter.urls.clear();
        for (Status status : statuses) {
            activity.adapter.urls.add(status.getMediaEntities()[0].getMediaURLHttps());
        }
        activity.adapter.notifyDataSetChanged();
        if (!statuses.isEmpty()) {
            TweetPagerActivity.showStatus(activity, activity.mHackyViewPager.getCurrentItem());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastHelper.show(activity, message);
    }
}
