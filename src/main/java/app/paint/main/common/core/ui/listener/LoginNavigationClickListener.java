/*
 * Finishes the log-in activity without setting a result, so its caller receives the default
 * cancelled result.
 */
package app.paint.main.common.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;

/**
 * The log-in screen's back button.
 */
public class LoginNavigationClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginNavigationClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
