package app.cloud.listener;

import android.os.Bundle;

import app.cloud.adapter.ArtworkListAdapter;

import com.brivoro.android.paint.tablet.ui.activity.VersionActivity;
import com.brivoro.android.paint.tablet.ui.dialog.IllustrationInfoDialogFragment;
import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * What the illustration rows' menu asks of the list fragment.
 */
public class AdapterListener implements ArtworkListAdapter.ArtworkListener {

    public final IllustrationListFragment fragment;

    public AdapterListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    /** Opens the title / description editor of the artwork; onFix reloads the list after a change. */
    public void editInfo(ArtworkWithAdditionalMetaInfo artwork) {
        if (fragment.getActivity() == null) {
            return;
        }
        IllustrationInfoDialogFragment dialog = new IllustrationInfoDialogFragment();
        Bundle args = new Bundle();
        args.putLong("artwork_id", artwork.getId());
        dialog.setArguments(args);
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), "illustration_info");
    }

    /** Opens the artwork's version history; code 512 reloads the list on return. */
    public void showVersions(ArtworkWithAdditionalMetaInfo artwork) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivityForResult(VersionActivity.createArtworkIntent(fragment.getActivity(),
                Type.ILLUSTRATION, artwork.getId()), 512);
    }
}
