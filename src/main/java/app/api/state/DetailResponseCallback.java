/*
 * Passes the comic detail answer on to the presenter's settings screen, read from the presenter's
 * field when the answer comes, not when the request was sent.
 */
package app.api.state;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponse;

/**
 * The answer to the settings screen's detail request: the comic's settings are shown, or the
 * error.
 */
public class DetailResponseCallback implements ApiRequestTask.ResponseCallback<ComicsDetailResponse> {

    public final ComicProjectSettingPresenter presenter;

    public DetailResponseCallback(ComicProjectSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ComicsDetailResponse response) {
        // A detail or error arriving after the settings screen cleared itself from the presenter
        // is dropped rather than delivered.
        if (presenter.viewCallback != null) {
            presenter.viewCallback.onDetailLoaded(response.getBody());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (presenter.viewCallback != null) {
            presenter.viewCallback.onFailure(errorMessage);
        }
    }
}
