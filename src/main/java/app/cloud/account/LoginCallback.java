package app.cloud.account;

import app.net.task.LoginTask;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;

/**
 * Hands the end of a log-in (LoginTask casts its listener to this type) to the log-in screen.
 */
public class LoginCallback implements LoginTask.LoginListener {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
