package app.paint.android.base.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.brivoro.android.paint.tablet.ui.activity.FollowActivity;

/**
 * The follow count on a creator's page: opens the users the creator follows. On the signed-in
 * user's own page no user id is passed, which FollowActivity takes as the own list.
 */
public class CreatorInfoFollowListClickListener implements View.OnClickListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoFollowListClickListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(FollowActivity.createIntent(activity,
                activity.isMyPage ? null : activity.userId, true));
    }
}
