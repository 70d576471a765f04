/*
 * Starts the posting activity through createPresetIntent with a null preset. Nothing is prefilled
 * and no result is expected back.
 */
package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * "Publish": opens the posting screen with no preset.
 */
public class PublishClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public PublishClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(ArtworkPostActivity.createPresetIntent(fragment.getActivity(), null));
    }
}
