package app.paint.client.shared.core.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.api.state.ExportState;

import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;

/**
 * A tap on a comic in the gallery's pick mode: a saved comic is handed back to the caller
 * (through ExportState, gallery tab 2). Opening a comic's pages outside the pick mode belongs to
 * the comic screens, which this list does not host.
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
        if (activity == null || position >= fragment.comicListAdapter.getCount() || !fragment.isFromArtworkList()) {
            return;
        }
        ArtworkWithAdditionalMetaInfo artwork = fragment.comicListAdapter.getItem(position);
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
