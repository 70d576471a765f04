package app.paint.client.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;

/**
 * The page list's toolbar button: back to the comic list, as the back key.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final ComicItemListFragment fragment;

    public NavigationClickListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
