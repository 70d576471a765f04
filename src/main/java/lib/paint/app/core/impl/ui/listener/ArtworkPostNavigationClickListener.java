package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * The toolbar's up button: the same as back, one page at a time.
 */
public class ArtworkPostNavigationClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public ArtworkPostNavigationClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
