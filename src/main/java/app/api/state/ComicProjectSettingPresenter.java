package app.api.state;

import android.content.Context;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequest;
import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequestBody;
import com.brivoro.drive.api.json.comics.create.response.ComicsCreateResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Sends the comic project settings to the server and tells the screen the outcome.
 */
public class ComicProjectSettingPresenter {

    public interface Callback {
        void onComicCreated(ComicsCreateResponse response);

        void onFailure(String message);
    }

    /** The screen, or null once it went away. */
    public Callback callback;

    public ApiRequestTask<ComicsCreateResponse> createTask;

    /** Makes a new comic with the settings in body. */
    public void create(Context context, ComicsCreateRequestBody body) {
        ComicsCreateRequest request = new ComicsCreateRequest();
        request.setBody(body);
        String json;
        try {
            json = new ObjectMapper().writeValueAsString(request);
        } catch (JsonProcessingException e) {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
            return;
        }
        createTask = new ApiRequestTask<>(ComicsCreateResponse.class, new ApiRequestTask.ResponseCallback<ComicsCreateResponse>() {
            @Override
            public void onSuccess(ComicsCreateResponse response) {
                if (callback != null) {
                    callback.onComicCreated(response);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
        createTask.execute(context, "/drive-api/v1/comics/_create/", json);
    }
}
