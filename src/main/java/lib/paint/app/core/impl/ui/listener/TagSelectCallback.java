package lib.paint.app.core.impl.ui.listener;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * The post form's answer to a tag being tapped: the tag is taken off the post.
 */
public class TagSelectCallback implements ArtworkPostActivity.TagAdapter.TagSelectListener {

    public final ArtworkPostActivity activity;

    public TagSelectCallback(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    public void onTagSelected(ArtworkPostActivity.TagAdapter adapter, int position) {
        if (position < 0 || position >= adapter.tags.size()) {
            return;
        }
        adapter.tags.remove(position);
        adapter.notifyDataSetChanged();
    }
}
