/*
 * Hides the progress on both outcomes, then either finishes the log-in on the screen or shows the
 * error text.
 */
package app.ui.activity;

import android.widget.Toast;

import com.brivoro.android.paint.tablet.api.SocialLoginTask;
import com.brivoro.android.paint.tablet.ui.activity.SnsAuthActivity;
import com.brivoro.auth.api.json.login.response.LoginResponse;

/**
 * End of a log-in through another service whose account is linked to one here.
 */
public class SocialLoginCallback implements SocialLoginTask.Callback {

    public final SnsAuthActivity activity;

    public SocialLoginCallback(SnsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        activity.hideProgress();
        // The API key from the response body goes to the activity, which completes the log-in with
        // it.
        activity.completeLogin(response.getBody().getApiKey());
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
