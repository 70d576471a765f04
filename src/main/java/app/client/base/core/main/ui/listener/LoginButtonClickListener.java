package app.client.base.core.main.ui.listener;

import android.content.Intent;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;

/**
 * "Log in" on the sign-up screen: the log-in screen takes its place, and its result goes to
 * whoever opened the sign-up screen.
 */
public class LoginButtonClickListener implements View.OnClickListener {

    public final NewAccountActivity activity;

    public LoginButtonClickListener(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = LoginActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
