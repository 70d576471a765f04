/*
 * Starts the artwork list activity from the home fragment. The second argument to createIntent is
 * always the empty string here; no other value is passed.
 */
package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * "My gallery": opens the artwork list.
 */
public class MyGalleryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public MyGalleryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(ArtworkListActivity.createIntent(fragment.getActivity(), ""));
    }
}
