package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;

/**
 * "Log in" on the welcome screen; the welcome screen closes once logged in.
 */
public class WelcomeLoginClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public WelcomeLoginClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(LoginActivity.createIntent(activity), 256);
    }
}
