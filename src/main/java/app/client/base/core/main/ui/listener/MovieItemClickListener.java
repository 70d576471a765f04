package app.client.base.core.main.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.model.MovieItem;
import com.brivoro.android.paint.tablet.ui.activity.MovieListActivity;

/**
 * A tap on a making-of movie row: opens the movie's URL. The subscribe footer row carries no
 * movie and is left to its own button.
 */
public class MovieItemClickListener implements AdapterView.OnItemClickListener {

    public final MovieListActivity activity;

    public MovieItemClickListener(MovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof MovieItem) {
            UrlOpener.openUrl(activity, ((MovieItem) item).url);
        }
    }
}
