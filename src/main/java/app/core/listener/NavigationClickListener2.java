package app.core.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.TweetPagerActivity;

/**
 * The tweet pager's toolbar navigation: closes the pager.
 */
public class NavigationClickListener2 implements View.OnClickListener {

    public final TweetPagerActivity activity;

    public NavigationClickListener2(TweetPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
