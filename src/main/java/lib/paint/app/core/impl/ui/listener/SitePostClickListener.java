package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Posting an illustration to the site: opens the form with rating and guideline.
 */
public class SitePostClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public SitePostClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArtworkPostActivity.requestPostMode(activity, 0);
    }
}
