package app.paint.client.shared.core.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.api.state.ExportState;

import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;
import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;

/**
 * A tap on a comic: outside the gallery's pick mode its pages open (ComicItemListFragment in the
 * gallery's place; back returns to the list); in the pick mode a saved comic is handed back to
 * the caller (through ExportState, gallery tab 2).
 */
public class ComicItemClickListener implements AdapterView.OnItemClickListener {

    public final ComicListFragment fragment;

    public ComicItemClickListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = fragment.getActivity();
        // The progress footer is a row of the list too; only adapter rows are comics.
        if (activity == null || position >= fragment.comicListAdapter.getCount()) {
            return;
        }
        ArtworkWithAdditionalMetaInfo artwork = fragment.comicListAdapter.getItem(position);
        if (!fragment.isFromArtworkList()) {
            Bundle args = new Bundle();
            args.putLong("comic_id", artwork.getId());
            args.putLong("owner_id", artwork.getOwnerId());
            ComicItemListFragment pages = new ComicItemListFragment();
            pages.setArguments(args);
            activity.getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, pages, "comic_item_list")
                    .addToBackStack(null)
                    .commit();
            return;
        }
        // A comic never saved has nothing to post; the user is told so.
        if (!ComicListFragment.isArtworkSaved(fragment, artwork)) {
            return;
        }
        ExportState state = ExportState.instance;
        state.presetInputType = 2;
        state.artworkId = artwork.getId();
        state.imageUrl = artwork.getThumbnail() != null && artwork.getThumbnail().getUrl() != null
                ? artwork.getThumbnail().getUrl().toString() : null;
        Intent intent = new Intent();
        intent.putExtra("result_gallery_tab_index", 2);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
