/*
 * Reads the typed e-mail address and password and shows a warning when either is empty. Otherwise
 * it shows progress and starts a login task whose callback reports back to the log-in activity.
 */
package app.paint.main.common.core.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.cloud.account.LoginCallback;
import app.net.task.LoginTask;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

/**
 * "Log in" on the log-in screen: logs in with the e-mail address and password typed in.
 */
public class LoginButtonClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the identity is trimmed. The password is taken exactly as typed, so leading or
        // trailing spaces in it count.
        String identity = activity.idEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString();
        if (StringUtils.isEmpty(identity) || StringUtils.isEmpty(password)) {
            Toast.makeText(activity.getApplicationContext(), R.string.message_input_id_password,
                    Toast.LENGTH_LONG).show();
            return;
        }

        activity.showProgress();
        // Each valid tap creates a new task and stores it in loginTask, replacing any earlier
        // reference.
        activity.loginTask = new LoginTask(new LoginCallback(activity));
        activity.loginTask.execute(activity.getApplicationContext(), identity, password);
    }
}
