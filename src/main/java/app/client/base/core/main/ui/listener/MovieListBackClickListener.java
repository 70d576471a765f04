/*
 * Finishes the making-of movie list activity given at construction when the toolbar navigation is
 * tapped, so that screen closes and the one beneath it shows.
 */
package app.client.base.core.main.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.MovieListActivity;

/**
 * The making-of movie list's toolbar navigation: closes the screen.
 */
public class MovieListBackClickListener implements View.OnClickListener {

    public final MovieListActivity activity;

    public MovieListBackClickListener(MovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
