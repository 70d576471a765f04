package app.paint.client.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * The button of the empty comic list: makes a new comic.
 */
public class NoItemListener implements View.OnClickListener {

    public final ComicListFragment fragment;

    public NoItemListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startComicProjectCreate();
    }
}
