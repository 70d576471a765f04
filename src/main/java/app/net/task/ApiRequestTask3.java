package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.drive.api.interfaces.Responsible;
import com.simpledraw.tool.R;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

import app.util.FileUtils;
import app.util.JsonMapper;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * ApiRequestTask for REST API calling
 *
 */
public class ApiRequestTask3<T> extends AsyncTask<Object, Void, T> {
    public static final String TAG = ApiRequestTask3.class.getSimpleName();

    public ResponseCallback listener;
    public ErrorInfo errorInfo;
    public Class<T> responseType;

    /**
     * Interface definition for a callback to be invoked when any response returned
     */
    public interface ResponseCallback<T> {
        /**
         * Will be invoked when response returned without any problem
         * @param t return value
         */
        void onSuccess(T t);

        /**
         * Will be invoked when response returned with any problem
         * @param errorInfo Error information
         */
        void onFailure(ErrorInfo errorInfo);
    }

    /**
     * Constructor with response type and callback
     * @param responseType Response type, which is a class that extends Responsible
     * @param listener Callback listener
     */
    public ApiRequestTask3(Class<T> responseType, ResponseCallback listener) {
        // responseType must implement Responsible, because the parsed object is cast to it.
        this.responseType = responseType;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T doInBackground(Object... params) {
        // Parameters are positional: a Context, a full URL or a path, then a request body string
        // that may be null.
        Context context = (Context) params[0];

        final String url;
        // Values starting with "http" are used as-is. Anything else is appended to the API base,
        // e.g. "/items" becomes getApiUrl(context) + "/items".
        if (((String)params[1]).startsWith("http")) {
            url = (String) params[1];
        } else {
            url = ApiClient.getApiUrl(context) + params[1];
        }

        String requestBody = (String) params[2];

        OkHttpClient client = new OkHttpClient();
        Response res;

        //Make request object and access
        try {
            Request request;
            // A null body sends an empty POST instead of a body POST.
            if(requestBody == null){
                request = ApiClient.newEmptyPostRequest(context, url);
            }else{
                request = ApiClient.newPostRequest(context, url, requestBody);
            }
            request.urlString();
            res = client.newCall(request).execute();
            String.valueOf(res.code());
            // The visitor key is read from the response only while none is stored. This runs
            // before the res.isSuccessful() check, so a failing response can still supply it.
            if(StringUtils.isEmpty(FileUtils.getVisitorKey())){
                ApiClient.parseVisitorKey(context, res);
            }
            if (!res.isSuccessful()) {
                errorInfo = ApiClient.parseResponseResult(context, res);
                return null;
            }
        } catch (NullPointerException e) {
            errorInfo = new ServerError(context.getString(R.string.message_network_error));
            return null;
        } catch (IOException e) {
            errorInfo = new ServerError(context.getString(R.string.message_network_error));
            return null;
        }

        //Parse response
        try {
            String responseValue = res.body().string();
            JsonMapper mapper = new JsonMapper();
            // Throws ClassCastException if responseType does not implement Responsible.
            Responsible responseObject = (Responsible) mapper.readValue(responseValue, responseType);
            // Codes starting with "S" count as success. Any other code becomes an ApiError
            // carrying the server's code and message.
            if (responseObject.getCode().startsWith("S")) {
                // Success!
                return (T) responseObject;
            } else {
                // Fail...
                errorInfo = new ApiError(responseObject.getCode(), responseObject.getMessage());
                return null;
            }
        } catch (JsonParseException e) {
            errorInfo = new ConnectionError(context.getString(R.string.message_network_error));
            return null;
        } catch (JsonMappingException e) {
            errorInfo = new ConnectionError(context.getString(R.string.message_network_error));
            return null;
        } catch (IOException e) {
            errorInfo = new ServerError(context.getString(R.string.message_network_error));
            return null;
        }
    }

    @Override
    public void onCancelled() {
        // With the listener cleared, onPostExecute drops the result after cancellation.
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(T object) {
        // Without a listener, the result is discarded.
        if (listener == null) {
            return;
        }
        // A null object means failure, and errorInfo was set before returning null.
        if (object != null) {
            listener.onSuccess(object);
        } else {
            listener.onFailure(errorInfo);
        }
    }
}
