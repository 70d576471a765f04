package app.api.state;

import android.content.Context;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequest;
import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequestBody;
import com.brivoro.drive.api.json.comics.create.response.ComicsCreateResponse;
import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponse;
import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponseBody;
import com.brivoro.drive.api.json.comics.update.request.ComicsUpdateRequestBody;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;

/**
 * Sends the comic project settings to the server and tells the screen the outcome: a new comic
 * (the creation screen, {@link #callback}), or a comic's settings read and changed (the settings
 * screen, {@link #viewCallback}).
 */
public class ComicProjectSettingPresenter {

    /** The settings screen. */
    public interface ViewCallback {
        void onDetailLoaded(ComicsDetailResponseBody detail);

        /** The changed settings were stored. */
        void onUpdated();

        void onFailure(String message);
    }

    public interface Callback {
        void onComicCreated(ComicsCreateResponse response);

        void onFailure(String message);
    }

    /** The screen, or null once it went away. */
    public Callback callback;

    public ApiRequestTask<ComicsCreateResponse> createTask;

    /** The settings screen, or null once it went away. */
    public ViewCallback viewCallback;

    public ApiRequestTask<ComicsDetailResponse> detailTask;
    public ApiRequestTask<ComicsDetailResponse> updateTask;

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

    /** Stores the settings in body as the comic's (the answer is its detail). */
    public void update(Context context, Long comicId, ComicsUpdateRequestBody body) {
        String json;
        try {
            json = new ObjectMapper().writeValueAsString(Collections.singletonMap("body", body));
        } catch (JsonProcessingException e) {
            if (viewCallback != null) {
                viewCallback.onFailure(e.getMessage());
            }
            return;
        }
        updateTask = new ApiRequestTask<>(ComicsDetailResponse.class, new ApiRequestTask.ResponseCallback<ComicsDetailResponse>() {
            @Override
            public void onSuccess(ComicsDetailResponse response) {
                if (viewCallback != null) {
                    viewCallback.onUpdated();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (viewCallback != null) {
                    viewCallback.onFailure(errorMessage);
                }
            }
        });
        updateTask.execute(context, "/drive-api/v1/comics/" + comicId + "/_update/", json);
    }
}
