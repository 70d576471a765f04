package app.paint.android.base.core.ui.activity;

import android.view.View;

import app.net.task.ApiClient;
import app.net.task.FollowLoader;
import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;

/**
 * "Follow" on a creator's page: follows the creator and shows the unfollow button; a user who is
 * not logged in is sent to log in first.
 */
public class CreatorInfoAddFollowClickListener implements View.OnClickListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoAddFollowClickListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ApiClient.isLoggedIn(activity)) {
            AnalyticsLogger.sendLoginSourceEvent(16);
            activity.startActivityForResult(WelcomeActivity.createIntent(activity), 256);
            return;
        }
        new FollowLoader().load(activity, activity.userId, true, null);
        if (activity.userInfo != null) {
            activity.userInfo.setIsFollow("1");
        }
        activity.mButtonAddFollow.setVisibility(View.GONE);
        activity.mButtonRemoveFollow.setVisibility(View.VISIBLE);
    }
}
