/*
 * Wraps two drive-API requests that share one loader: load remembers the id and fetches the
 * details, and save posts the edited fields to the _update path of that remembered id. Both report
 * through the single listener field, which each callback checks for null when the reply arrives,
 * so clearing it drops late replies. save relies on artworkId having been set by an earlier load.
 */
package app.paint.shared.lib.core.loader;

import android.content.Context;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponse;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponseBody;

/**
 * Loads an illustration's details (title, description, team) and saves a changed title and
 * description, for the illustration info dialog.
 */
public class ArtworkInfoLoader {

    /**
     * onFailure serves both requests, so a listener cannot tell a failed load from a failed save
     * from the call alone.
     */
    public interface Listener {
        void onInfoLoaded(IllustrationsDetailResponseBody info);

        void onInfoSaved();

        void onFailure(String message);
    }

    /** The dialog showing the info, or null once it went away. */
    public Listener listener;

    /** The illustration last loaded. */
    public Long artworkId;

    /**
     * Holds only the newest request; each load or save overwrites it.
     */
    public ApiRequestTask<IllustrationsDetailResponse> task;

    public void load(Context context, long artworkId) {
        // Stored before the request, so a later save targets this illustration even if the load
        // fails.
        this.artworkId = artworkId;
        task = new ApiRequestTask<>(IllustrationsDetailResponse.class,
                new ApiRequestTask.ResponseCallback<IllustrationsDetailResponse>() {
            @Override
            public void onSuccess(IllustrationsDetailResponse response) {
                if (listener != null) {
                    listener.onInfoLoaded(response.getBody());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorMessage);
                }
            }
        });
        // Loading sends an empty body object and puts the id in the path, e.g. id 42 gives
        // /drive-api/v1/illustrations/42/.
        task.execute(context, "/drive-api/v1/illustrations/" + artworkId + "/", "{\"body\":{}}");
    }

    /** Saves title and description of the illustration last loaded. */
    public void save(Context context, String title, String description) {
        // Gson escapes the strings, so quotes or line breaks in typed text keep the JSON valid;
        // the result nests as {"body":{"title":…,"description":…}}.
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("title", title);
        body.addProperty("description", description);
        com.google.gson.JsonObject request = new com.google.gson.JsonObject();
        request.add("body", body);
        task = new ApiRequestTask<>(IllustrationsDetailResponse.class,
                new ApiRequestTask.ResponseCallback<IllustrationsDetailResponse>() {
            @Override
            public void onSuccess(IllustrationsDetailResponse response) {
                // The reply body of a save is not read; only success is reported.
                if (listener != null) {
                    listener.onInfoSaved();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorMessage);
                }
            }
        });
        task.execute(context, "/drive-api/v1/illustrations/" + artworkId + "/_update/", request.toString());
    }
}
