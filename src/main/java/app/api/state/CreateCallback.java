package app.api.state;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.illustrations.create.response.IllustrationsCreateResponse;

/**
 * Handles the answer to "make a new illustration" from the gallery: the list screen is told the
 * new id (it opens the paint screen on it), or the error.
 */
public class CreateCallback implements ApiRequestTask.ResponseCallback<IllustrationsCreateResponse> {

    public final IllustrationRepository repository;

    public CreateCallback(IllustrationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(IllustrationsCreateResponse response) {
        if (repository.listener != null) {
            repository.listener.onIllustrationCreated(response.getBody().getId());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (repository.listener != null) {
            repository.listener.onLoadFailed(errorMessage);
        }
    }
}
