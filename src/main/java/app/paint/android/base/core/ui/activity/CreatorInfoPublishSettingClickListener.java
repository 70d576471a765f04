package app.paint.android.base.core.ui.activity;

import android.view.View;

import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;

/**
 * "Publish settings" on the signed-in user's own page: opens the web page of the user's posts,
 * where each work's publishing is set.
 */
public class CreatorInfoPublishSettingClickListener implements View.OnClickListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoPublishSettingClickListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sendWebPageOpenEvent(1);
        activity.profileUrlTask.executeForLocation(activity, "mypage_posts",
                new CreatorInfoProfileEditCallback(activity));
    }
}
