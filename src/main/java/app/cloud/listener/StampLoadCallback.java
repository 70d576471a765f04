/*
 * Feeds a stamp loader's result into a comment stamp fragment. On success the adapter's contents
 * are replaced and child 0 of its animator is shown; on failure child 1 is shown.
 */
package app.cloud.listener;

import app.net.task.StampListLoader;

import com.brivoro.android.paint.tablet.model.comment.CommentStampInfo;
import com.brivoro.android.paint.tablet.ui.fragment.CommentStampFragment;

import java.util.List;

/**
 * The stamps of one category fill that category's grid; a failed load shows its error child.
 */
public class StampLoadCallback implements StampListLoader.Listener {

    public final CommentStampFragment fragment;

    public StampLoadCallback(CommentStampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<CommentStampInfo> stamps) {
        // Clearing first keeps a second load from adding to the stamps listed before.
        fragment.stampAdapter.clear();
        fragment.stampAdapter.addAll(stamps);
        fragment.mViewAnimator.setDisplayedChild(0);
    }

    @Override
    public void onFailure(String errorMessage) {
        fragment.mViewAnimator.setDisplayedChild(1);
    }
}
