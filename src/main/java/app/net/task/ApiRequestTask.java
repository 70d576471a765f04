/*
 * Runs one API request on an AsyncTask background thread and delivers the parsed response on the
 * main thread. Callers pass a Context, a path or absolute URL, and a request body string.
 * doInBackground either returns a response whose code starts with "S", or sets errorMessage and
 * returns null. onPostExecute then picks onSuccess or onFailure from that result. Cancelling
 * clears the listener so no callback runs afterward.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.drive.api.interfaces.Responsible;
import com.simpledraw.tool.R;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import app.util.JsonMapper;

import java.io.IOException;

public class ApiRequestTask<T> extends AsyncTask<Object, Void, T> {

    public static final String TAG = ApiRequestTask.class.getSimpleName();

    public Class<T> typeT;
    public ResponseCallback<T> listener;
    /**
     * Written by doInBackground before each null return and read by onPostExecute when it builds
     * the onFailure call.
     */
    public String errorMessage;

    public interface ResponseCallback<T> {
        void onSuccess(T response);
        void onFailure(String errorMessage);
    }

    public ApiRequestTask(Class<T> typeT, ResponseCallback<T> callback) {
        this.typeT = typeT;
        this.listener = callback;
    }

    @Override
    public void onCancelled() {
        this.listener = null;
        super.onCancelled();
    }

    @Override
    public T doInBackground(Object[] params) {
        Context context = (Context) params[0];
        String path = (String) params[1];
        // Paths starting with "http" are used as given; any other path is appended to the API
        // base, e.g. "/drive-api/v1/x" becomes the base followed by "/drive-api/v1/x".
        String url = path.startsWith("http") ? path : ApiClient.getApiUrl(context) + path;
        String requestBodyStr = (String) params[2];

        OkHttpClient httpClient = new OkHttpClient();

        Response httpResponse;
        try {
            Request httpRequest;
            // A null body in params[2] selects GET; any non-null string, even an empty one, is
            // sent as a POST body.
            if (requestBodyStr == null) {
                httpRequest = ApiClient.newGetRequest(context, url);
            } else {
                httpRequest = ApiClient.newPostRequestWithBody(context, url, requestBodyStr);
            }
            httpRequest.urlString();
            Call httpCall = httpClient.newCall(httpRequest);
            httpResponse = httpCall.execute();

            // Runs before the status check, so the visitor key is also read from error responses.
            ApiClient.parseVisitorKey(context, httpResponse);

            if (!httpResponse.isSuccessful()) {
                // Failure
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

        // the response json carries "code" and "message";
        // a response that cannot be read this way counts as an unexpected error.

        try {
            JsonMapper mapper2 = new JsonMapper();
            String json = httpResponse.body().string();
            // typeT must implement Responsible; a ClassCastException from this cast is not caught
            // by the handlers below.
            Responsible response = (Responsible) mapper2.readValue(json, typeT);
            if (response == null || response.getCode() == null) {
                // Unexpected Error
                errorMessage = context.getString(R.string.message_network_error);
                return null;
            }

            // Only codes starting with "S" count as success; e.g. code "E01" with message "Bad"
            // sets errorMessage to "Bad(E01)".
            if (response.getCode().startsWith("S")) {
                // API Success
                return (T) response;
            } else {
                // API Error
                errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                return null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            // Unexpected Error
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            // Unexpected Error
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
    }

    @Override
    public void onPostExecute(T t) {
        // The listener is null when the task was built with no callback or after onCancelled; in
        // that case the result is dropped.
        if (listener == null) {
            return;
        }
        if (t != null) {
            listener.onSuccess(t);
        } else {
            listener.onFailure(errorMessage);
        }
    }
}
