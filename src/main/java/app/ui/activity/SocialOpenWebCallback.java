package app.ui.activity;

import android.widget.Toast;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.api.SocialOpenWebTask;
import com.brivoro.android.paint.tablet.model.auth.SocialOpenWebResponse;
import com.brivoro.android.paint.tablet.ui.activity.SnsAuthActivity;

/**
 * Start of a web sign-in: the other service's sign-in page opens in the browser, which comes back
 * to the screen with the token to exchange.
 */
public class SocialOpenWebCallback implements SocialOpenWebTask.Callback {

    public final SnsAuthActivity activity;

    public SocialOpenWebCallback(SnsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialOpenWebResponse response) {
        activity.hideProgress();
        UrlOpener.openUrl(activity, response.getBody().getUrl());
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
