package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Posting a comic to the site: the comic is picked in the artwork list and published at once.
 */
public class ComicPostClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public ComicPostClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArtworkPostActivity.openArtworkListForPost(activity);
    }
}
