/*
 * Sends the unfollow request through FollowLoader without a callback and switches the buttons at
 * once, so the page shows "not followed" whether or not the request succeeds.
 */
package app.paint.android.base.core.ui.activity;

import android.view.View;

import app.net.task.FollowLoader;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;

/**
 * "Unfollow" on a creator's page: stops following the creator and shows the follow button again.
 */
public class CreatorInfoRemoveFollowClickListener implements View.OnClickListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoRemoveFollowClickListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new FollowLoader().load(activity, activity.userId, false, null);
        // userInfo is null until the user info has loaded; "0" is the flag the info listener reads
        // as not followed.
        if (activity.userInfo != null) {
            activity.userInfo.setIsFollow("0");
        }
        activity.mButtonRemoveFollow.setVisibility(View.GONE);
        activity.mButtonAddFollow.setVisibility(View.VISIBLE);
    }
}
