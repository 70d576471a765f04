package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.model.publish.ContentTag;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * Adds the tag typed in the tag field to the post's tags, once each. Tags added here are not
 * locked (lock flag "0"), so they can be removed again.
 */
public class TagAddClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public TagAddClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.mTextAddTag.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        for (ContentTag tag : activity.tagAdapter.tags) {
            if (text.equals(tag.getTag())) {
                activity.mTextAddTag.setText("");
                return;
            }
        }
        ContentTag tag = new ContentTag();
        tag.setTag(text);
        tag.setTagLockFlag("0");
        activity.tagAdapter.tags.add(tag);
        activity.tagAdapter.notifyDataSetChanged();
        activity.mTextAddTag.setText("");
    }
}
