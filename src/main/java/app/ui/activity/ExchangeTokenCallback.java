/*
 * Finishes the token exchange on the sign-in screen. Both outcomes hide the progress first. On
 * success, the API key from the response body goes to completeLogin. On failure, the error message
 * is shown as a long toast.
 */
package app.ui.activity;

import android.widget.Toast;

import com.brivoro.android.paint.tablet.api.ExchangeTokenTask;
import com.brivoro.android.paint.tablet.model.auth.ExchangeTokenResponse;
import com.brivoro.android.paint.tablet.ui.activity.SnsAuthActivity;

/**
 * End of a web sign-in: the token from the browser was exchanged for the user's API key.
 */
public class ExchangeTokenCallback implements ExchangeTokenTask.Callback {

    public final SnsAuthActivity activity;

    public ExchangeTokenCallback(SnsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExchangeTokenResponse response) {
        activity.hideProgress();
        // Only the API key is read from the body. The rest of the response is not used here.
        activity.completeLogin(response.getBody().getApiKey());
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
