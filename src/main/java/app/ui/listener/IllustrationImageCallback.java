package app.ui.listener;

import app.net.task.ApiRequestTask;

import com.squareup.picasso.Callback;

/**
 * The loading of a cloud illustration's image in the preview: an image that can't be loaded is
 * reported like a failed detail request, through the request's callback.
 */
public class IllustrationImageCallback implements Callback {

    public final ApiRequestTask.ResponseCallback requestCallback;

    public IllustrationImageCallback(ApiRequestTask.ResponseCallback requestCallback) {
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
