package app.api.state;

import android.content.Context;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;

/**
 * The answer to the comic item detail request of the paint screen: the applied version (the
 * latest when none is applied) is downloaded and opened.
 */
public class ComicItemsDetailCallback implements ApiRequestTask.ResponseCallback<ComicItemsDetailResponse> {

    public final AppSession session;
    public final Context context;

    public ComicItemsDetailCallback(AppSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void onSuccess(ComicItemsDetailResponse response) {
        ComicItemsDetailResponseBody body = response.getBody();
        session.openServerArtwork(context, body,
                body.getAppliedVersion() != null ? body.getAppliedVersion() : body.getLatestVersion());
    }

    @Override
    public void onFailure(String errorMessage) {
        if (session.listener != null) {
            session.listener.showError(errorMessage);
        }
    }
}
