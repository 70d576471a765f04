/*
 * Takes the work at the current page index and opens the creator info screen for its author's id,
 * passing false as that screen's flag.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's creator icon: opens the page of the shown work's creator.
 */
public class CreatorClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public CreatorClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Content content = activity.contents.get(activity.pageIndex);
        // When the work has no author, or the author has no id, the tap does nothing.
        if (content.getAuthor() != null && content.getAuthor().getId() != null) {
            activity.startActivity(CreatorInfoActivity.createIntent(activity, content.getAuthor().getId(), false));
        }
    }
}
