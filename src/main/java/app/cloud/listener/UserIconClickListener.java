/*
 * Sends a tap on the user icon to one of two screens. A logged-in user with a non-empty id gets
 * the creator page for fragment.userId. Anyone else gets the welcome screen, started for a result
 * with request code 256 after the login source is logged.
 */
package app.cloud.listener;

import android.view.View;

import app.net.task.ApiClient;
import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * The user icon: the signed-in user's own page, or the welcome (log-in) screen.
 */
public class UserIconClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public UserIconClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A logged-in user whose id is still null or empty also goes to the welcome screen.
        if (ApiClient.isLoggedIn(fragment.getActivity()) && fragment.userId != null && !fragment.userId.isEmpty()) {
            fragment.startActivity(CreatorInfoActivity.createIntent(fragment.getActivity(), fragment.userId, true));
        } else {
            AnalyticsLogger.sendLoginSourceEvent(2);
            fragment.startActivityForResult(WelcomeActivity.createIntent(fragment.getActivity()), 256);
        }
    }
}
