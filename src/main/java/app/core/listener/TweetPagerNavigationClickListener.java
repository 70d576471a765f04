/*
 * Finishing the activity is the listener's only effect; the clicked view is not read, so any view
 * can carry it.
 */
package app.core.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.TweetPagerActivity;

/**
 * The tweet pager's toolbar navigation: closes the pager.
 */
public class TweetPagerNavigationClickListener implements View.OnClickListener {

    public final TweetPagerActivity activity;

    public TweetPagerNavigationClickListener(TweetPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
