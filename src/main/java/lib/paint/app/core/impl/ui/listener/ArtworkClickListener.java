package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import app.api.state.ExportState;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Picks the content to post in the artwork list; the result comes back under request code 1104.
 */
public class ArtworkClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public ArtworkClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The list is told the post mode, so it offers only content that can go there.
        activity.startActivityForResult(ArtworkListActivity.createIntentWithOptions(
                activity, "", true, ExportState.instance.postMode, 0), 1104);
    }
}
