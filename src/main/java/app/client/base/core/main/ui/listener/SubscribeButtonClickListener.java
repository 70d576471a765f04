package app.client.base.core.main.ui.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.MovieListActivity;
import com.simpledraw.tool.R;

/**
 * The subscribe button under the making-of movie list: opens the official movie channel.
 */
public class SubscribeButtonClickListener implements View.OnClickListener {

    public final MovieListActivity activity;

    public SubscribeButtonClickListener(MovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UrlOpener.openUrl(activity, activity.getString(R.string.youtube_url));
    }
}
