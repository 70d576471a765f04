package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;

/**
 * "New account" on the welcome screen; the welcome screen closes once logged in.
 */
public class WelcomeNewAccountClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public WelcomeNewAccountClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(NewAccountActivity.createIntent(activity), 560);
    }
}
