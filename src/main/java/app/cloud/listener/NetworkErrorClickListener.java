/*
 * Asks the illustration list fragment to load its list again. Nothing else is done here; the
 * fragment handles the reload.
 */
package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;

/**
 * "Retry" on the illustration list's network error page.
 */
public class NetworkErrorClickListener implements View.OnClickListener {

    public final IllustrationListFragment fragment;

    public NetworkErrorClickListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadList();
    }
}
