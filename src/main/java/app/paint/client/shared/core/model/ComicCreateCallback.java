package app.paint.client.shared.core.model;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.create.response.ComicsCreateResponse;

/**
 * Handles the answer to "make a new comic": the comic list is loaded again so it shows the new
 * comic, or the error is passed to the list screen.
 */
public class ComicCreateCallback implements ApiRequestTask.ResponseCallback<ComicsCreateResponse> {

    public final ComicListState state;

    public ComicCreateCallback(ComicListState state) {
        this.state = state;
    }

    @Override
    public void onSuccess(ComicsCreateResponse response) {
        if (state.context != null) {
            state.reload(state.context);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (state.callback != null) {
            state.callback.onLoadFailed(errorMessage);
        }
    }
}
