/*
 * Runs a DELETE through ApiClient on a background thread and then checks two things before handing
 * the typed result to ResponseCallback: the HTTP status, and the code field of the parsed JSON
 * body. Every failure, whether network, status, parse or application code, stores a message in
 * errorMessage and returns null. onPostExecute sends a non-null result to onSuccess and a null one
 * to onFailure.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.util.JsonMapper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.drive.api.interfaces.Responsible;
import com.simpledraw.tool.R;

import java.io.IOException;

/**
 * Sends a DELETE to a path or URL (its callers remove a follow or a comment) and maps the JSON
 * reply to responseType, which must implement Responsible. The result is null, with errorMessage
 * set, on any failure.
 */
public class JsonResponseTask<T> extends AsyncTask<Object, Void, T> {
    public static final String TAG = JsonResponseTask.class.getSimpleName();

    public ResponseCallback callback;
    public Class<T> responseType;
    public String errorMessage;

    public JsonResponseTask(Class<T> responseType, ResponseCallback callback) {
        this.responseType = responseType;
        this.callback = callback;
    }

    /**
     * Params are {Context, String}; a string starting with "http" is used as the URL as it is, and
     * any other string is appended to the API base URL.
     */
    @Override
    public T doInBackground(Object[] params) {
        Context context = (Context) params[0];
        String url;
        if (((String) params[1]).startsWith("http")) {
            url = (String) params[1];
        } else {
            url = ApiClient.getApiUrl(context) + params[1];
        }

        T response = null;
        Response httpResponse = null;

        OkHttpClient httpClient = new OkHttpClient();

        try {
            Request httpRequest = ApiClient.newDeleteRequest(context, url);
            httpRequest.urlString();
            Call httpCall = httpClient.newCall(httpRequest);

            httpResponse = httpCall.execute();
            String.valueOf(httpResponse.code());

            // The visitor key is parsed from every reply, whether it succeeds or fails.
            ApiClient.parseVisitorKey(context, httpResponse);

            if (!httpResponse.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, httpResponse);
                return null;
            }
        } catch (NullPointerException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        try {
            String responseBody = httpResponse.body().string();
            response = new JsonMapper().readValue(responseBody, responseType);
            // Success means an application code that starts with "S". For example, a code "E001"
            // with message "Not found" gives errorMessage "Not found(E001)" and a null result.
            if (((Responsible) response).getCode().startsWith("S")) {
                return response;
            } else {
                errorMessage = ((Responsible) response).getMessage() + "("
                        + ((Responsible) response).getCode() + ")";
                return null;
            }
        } catch (JsonParseException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (JsonMappingException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
    }

    /**
     * Null is the only failure signal, so a parsed response always reaches onSuccess. When the
     * callback has been cleared, the result is dropped.
     */
    @Override
    public void onPostExecute(T response) {
        if (callback == null) {
            return;
        }

        if (response != null) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(errorMessage);
        }
    }

    @Override
    public void onCancelled() {
        // Cleared on cancel so that the caller's callback is no longer held.
        callback = null;
        super.onCancelled();
    }

    /**
     * The field uses the raw type, so onSuccess receives the parsed T without any compile-time
     * check.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T data);

        void onFailure(String errorMessage);
    }
}
