/*
 * Passes a click on to ArtworkPostActivity.openPreview with the post screen; the listener keeps no
 * state other than that screen.
 */
package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Shows the chosen content full screen.
 */
public class PreviewClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public PreviewClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArtworkPostActivity.openPreview(activity);
    }
}
