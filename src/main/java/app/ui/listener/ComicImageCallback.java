package app.ui.listener;

import app.net.task.ApiRequestTask;

import com.squareup.picasso.Callback;

/**
 * The loading of a cloud comic page's image in the preview: an image that can't be loaded is
 * reported like a failed page request, through the request's callback.
 */
public class ComicImageCallback implements Callback {

    public final ApiRequestTask.ResponseCallback requestCallback;

    public ComicImageCallback(ApiRequestTask.ResponseCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        requestCallback.onFailure(e == null ? null : e.getMessage());
    }
}
