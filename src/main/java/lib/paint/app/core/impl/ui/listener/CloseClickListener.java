package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import app.api.state.ExportState;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Closes the screen once the post is done; the next post starts from an empty form.
 */
public class CloseClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public CloseClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExportState.instance.reset();
        activity.finish();
    }
}
