package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * A tap on an unlocked tag of the post form, passed on to the adapter's listener.
 */
public class TagClickListener implements View.OnClickListener {

    public final ArtworkPostActivity.TagAdapter adapter;
    public final int position;

    public TagClickListener(ArtworkPostActivity.TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener instanceof TagSelectCallback) {
            ((TagSelectCallback) adapter.listener).onTagSelected(adapter, position);
        }
    }
}
