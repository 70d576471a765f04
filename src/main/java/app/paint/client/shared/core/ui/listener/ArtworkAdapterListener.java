package app.paint.client.shared.core.ui.listener;

import app.cloud.adapter.ArtworkListAdapter;

import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * Ties the comic rows' adapter to the comic list fragment. The row menu's info editor is for
 * illustrations (see app.cloud.listener.AdapterListener); comics have none.
 */
public class ArtworkAdapterListener implements ArtworkListAdapter.ArtworkListener {

    public final ComicListFragment fragment;

    public ArtworkAdapterListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }
}
