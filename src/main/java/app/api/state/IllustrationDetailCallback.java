/*
 * Opens a cloud illustration from its detail answer by handing the body and its applied version to
 * the session. Errors go to the session's listener.
 */
package app.api.state;

import android.content.Context;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponse;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponseBody;

/**
 * The answer to the illustration detail request of the paint screen: the applied version is
 * downloaded and opened.
 */
public class IllustrationDetailCallback implements ApiRequestTask.ResponseCallback<IllustrationsDetailResponse> {

    public final AppSession session;
    public final Context context;

    public IllustrationDetailCallback(AppSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void onSuccess(IllustrationsDetailResponse response) {
        IllustrationsDetailResponseBody body = response.getBody();
        // Unlike the comic detail callback, there is no fallback to the latest version here; the
        // applied version is passed as it comes.
        session.openServerArtwork(context, body, body.getAppliedVersion());
    }

    @Override
    public void onFailure(String errorMessage) {
        // With no screen attached, the error is dropped.
        if (session.listener != null) {
            session.listener.showError(errorMessage);
        }
    }
}
