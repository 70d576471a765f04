package app.cloud.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.api.state.ExportState;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * A tap on an illustration: in the gallery's pick mode it is handed back to the caller (through
 * ExportState, gallery tab 1); otherwise it opens in the paint screen.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

    public final IllustrationListFragment fragment;

    public ItemClickListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = fragment.getActivity();
        // The progress footer is a row of the list too; only adapter rows are artworks.
        if (activity == null || position >= fragment.illustrationAdapter.getCount()) {
            return;
        }
        ArtworkWithAdditionalMetaInfo artwork = fragment.illustrationAdapter.getItem(position);

        if (fragment.isArtworkListMode()) {
            ExportState state = ExportState.instance;
            state.presetInputType = 1;
            state.artworkId = artwork.getId();
            state.imageUrl = artwork.getThumbnail() != null && artwork.getThumbnail().getUrl() != null
                    ? artwork.getThumbnail().getUrl().toString() : null;
            Intent intent = new Intent();
            intent.putExtra("result_gallery_tab_index", 1);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }

        fragment.startActivityForResult(PaintActivity.createIntent(activity, null, false, artwork.getId(), null,
                Type.ILLUSTRATION, 0, 0, 0), 400);
    }
}
