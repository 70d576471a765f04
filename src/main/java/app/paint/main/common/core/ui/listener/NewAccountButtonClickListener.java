package app.paint.main.common.core.ui.listener;

import android.content.Intent;
import android.view.View;

import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;

/**
 * "New account" on the log-in screen: the sign-up screen takes its place, and its result goes to
 * whoever opened the log-in screen.
 */
public class NewAccountButtonClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public NewAccountButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sendNewAccountClick();

        Intent intent = NewAccountActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
