/*
 * Takes the star's checked state as the wanted favourite state, then either reverts the star and
 * opens the login screen, or posts that state for the current work through ApiRequestTask3. Both
 * callbacks share the captured favorite flag and content: success stores today's date, or null, as
 * the work's favourite date, and failure flips the star back and toasts the error.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.os.AsyncTask;
import android.view.View;

import app.api.state.HistoryResponse;
import app.net.task.ApiClient;
import app.net.task.ApiRequestTask3;
import app.net.task.ErrorInfo;
import app.util.AnalyticsLogger;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.model.indevice.Priv;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The preview pager's star: makes the shown work a favourite of the signed-in user or no longer
 * one (/pub-api/v1/illusts/{id}/favorite/), in the same way a contest is watched. A signed-out
 * user is sent to log in. The star goes back when the request fails.
 */
public class StarClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public StarClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This value is what the request sends and what each revert inverts.
        final boolean favorite = activity.mToggleButtonStar.isChecked();
        if (!ApiClient.isLoggedIn(activity)) {
            // Signed out, the star is reverted before leaving, so it keeps showing the unchanged
            // state.
            activity.mToggleButtonStar.setChecked(!favorite);
            AnalyticsLogger.sendLoginSourceEvent(16);
            activity.startActivityForResult(WelcomeActivity.createIntent(activity), 256);
            return;
        }
        AnalyticsLogger.sendContentsFavoriteClick();
        // Captured before the request, so the callbacks update the work that was shown at the tap
        // even if the page changes while the request runs.
        final Content content = activity.contents.get(activity.pageIndex);
        AsyncTask request = new ApiRequestTask3<>(HistoryResponse.class,
                new ApiRequestTask3.ResponseCallback<HistoryResponse>() {
                    @Override
                    public void onSuccess(HistoryResponse response) {
                        // A work without a Priv gets one, so the favourite date always has
                        // somewhere to go.
                        if (content.getPriv() == null) {
                            content.setPriv(new Priv());
                        }
                        // Formatted as yyyy-MM-dd in the default locale and time zone; removing
                        // the favourite stores null.
                        content.getPriv().setFavoriteDate(favorite
                                ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : null);
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        activity.mToggleButtonStar.setChecked(!favorite);
                        ToastHelper.show(activity, errorInfo.message);
                    }
                });
        String path = "/pub-api/v1/illusts/" + content.getId() + "/favorite/";
        // The boolean prints as true or false, giving {"body": {"isFavorite": true}}.
        String body = "{\"body\": {\"isFavorite\": " + favorite + "}}";
        // Runs on the thread pool rather than AsyncTask's default serial executor, so it does not
        // wait behind other tasks queued there.
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity, path, body);
    }
}
