package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Sharing to Facebook: opens the form with the file type.
 */
public class FacebookClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public FacebookClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArtworkPostActivity.requestPostMode(activity, 4);
    }
}
