/*
 * Unlike the page list's RetryClickListener, this listener neither checks for an activity nor
 * switches the displayed page itself. The whole retry is left to the fragment's reloadComics.
 */
package app.paint.client.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * "Retry" on the comic list's network error page.
 */
public class NetworkRetryListener implements View.OnClickListener {

    public final ComicListFragment fragment;

    public NetworkRetryListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadComics();
    }
}
