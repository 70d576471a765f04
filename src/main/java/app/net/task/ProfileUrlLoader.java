/*
 * Posts an empty profile request to the auth-api on a background thread and hands the parsed
 * result to the callback on the UI thread. doInBackground returns the profile, or null with
 * errorMessage set, and onPostExecute uses that null to choose between onSuccess and onFailure
 * before calling onDone. Cancelling the task calls the callback's onCancelled and then drops the
 * callback.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.util.JsonMapper;

import com.brivoro.auth.api.json.profile.request.ProfileRequest;
import com.brivoro.auth.api.json.profile.request.ProfileRequestBody;
import com.brivoro.auth.api.json.profile.response.ProfileResponse;
import com.simpledraw.tool.R;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Loads the signed-in user's profile from the auth-api. Execute it with a Context.
 */
public class ProfileUrlLoader extends AsyncTask<Context, Void, ProfileResponse> {

    public interface Callback {
        void onSuccess(ProfileResponse response);

        void onFailure(String errorMessage);

        /** After a success or a failure. */
        default void onDone() {
        }

        default void onCancelled() {
        }
    }

    public interface ProfileUrlCallback extends Callback {
    }

    public Callback callback;
    public String errorMessage;

    public ProfileUrlLoader(Callback callback) {
        this.callback = callback;
    }

    @Override
    public ProfileResponse doInBackground(Context... params) {
        // Only the first Context is used; running with none fails here, before the try, so the
        // catch below does not turn it into a message.
        Context context = params[0];
        try {
            ProfileRequest request = new ProfileRequest();
            request.setBody(new ProfileRequestBody());
            String json = new JsonMapper().writeValueAsString(request);
            Request httpRequest = ApiClient.newPostRequestWithBody(context,
                    ApiClient.getApiUrl(context) + "/auth-api/v1/profile/", json);
            Response response = new OkHttpClient().newCall(httpRequest).execute();
            if (!response.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, response);
                return null;
            }
            ProfileResponse profile = new JsonMapper().readValue(response.body().string(), ProfileResponse.class);
            // A successful HTTP answer can still fail: any code not starting with "S" is reported
            // as message(code), e.g. message "Bad" with code "E1" gives "Bad(E1)".
            if (!profile.getCode().startsWith("S")) {
                errorMessage = profile.getMessage() + "(" + profile.getCode() + ")";
                return null;
            }
            return profile;
        } catch (IOException | RuntimeException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
    }

    @Override
    public void onPostExecute(ProfileResponse response) {
        if (callback == null) {
            return;
        }
        if (response != null) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(errorMessage);
        }
        // onDone follows either outcome, but is skipped along with everything else when the
        // callback was cleared.
        callback.onDone();
    }

    @Override
    public void onCancelled() {
        if (callback != null) {
            callback.onCancelled();
        }
        // Cleared after notifying, so the callback hears of the cancel once and is then released.
        callback = null;
    }
}
