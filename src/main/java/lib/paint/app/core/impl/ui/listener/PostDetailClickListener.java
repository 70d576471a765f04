package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Shows or hides the title, description and tags of a site post.
 */
public class PostDetailClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public PostDetailClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAreaContentDetail.setVisibility(
                activity.mAreaContentDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
