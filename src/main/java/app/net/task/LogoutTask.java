/*
 * Logs the user out through an AsyncTask. doInBackground POSTs a logout request with an empty
 * body. It returns a completion message on success, and also when the server answers with status
 * 430. In every other case it returns null and sets errorMessage. onPostExecute only casts the
 * listener to LogoutCallback.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.cloud.account.LogoutCallback;
import app.util.JsonMapper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import app.common.text.util.StringUtils2;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.auth.api.json.logout.request.LogoutRequest;
import com.brivoro.auth.api.json.logout.request.LogoutRequestBody;
import com.brivoro.auth.api.json.logout.response.LogoutResponse;
import com.simpledraw.tool.R;

import java.io.IOException;

public class LogoutTask extends AsyncTask<Object, Integer, Object> {

    public static final String LOG_TAG = LogoutTask.class.getSimpleName();

    public LogoutListener listener;
    public String errorMessage;

    public LogoutTask(LogoutListener listener) {
        this.listener = listener;
    }

    /**
     * The request wraps a freshly created, unfilled LogoutRequestBody and is serialised with a
     * default ObjectMapper.
     */
    public static String buildLogoutJson() throws IOException {

        LogoutRequestBody body = new LogoutRequestBody();

        LogoutRequest pojo = new LogoutRequest();
        pojo.setBody(body);

        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(pojo);
    }

    @Override
    public Object doInBackground(Object... params) {

        Context context;
        context = (Context) params[0];

        String urlString = StringUtils2.buildApiUrl(context, new StringBuilder(), "/auth-api/v1/logout/");

        // HTTP通信
        OkHttpClient client = new OkHttpClient();
        String text = null;
        Call call;
        Response res;

        try {
            Request req = ApiClient.newPostRequestWithBody(context, urlString, buildLogoutJson());
            req.urlString();
            call = client.newCall(req);
            res = call.execute();

            if (!res.isSuccessful()) {
                // 430はログアウト済みとして扱う
                if (res.code() == 430) {
                    // Returns the same message as a normal successful logout, so callers cannot
                    // tell the two cases apart.
                    return context.getString(R.string.message_complete_logout);
                }
                // Any other non-2xx status keeps text null and takes its message from ApiClient.
                this.errorMessage = ApiClient.getErrorMessage(context, res);
                return text;
            }
        } catch (NullPointerException | IOException e) {
            this.errorMessage = context.getString(R.string.message_network_error);
            return text;
        }

        try {
            String body = res.body().string();
            LogoutResponse response = new JsonMapper().readValue(body, LogoutResponse.class);
            // Only codes starting with "S" count as success; others store the message followed by
            // the code in parentheses.
            if (response.getCode().startsWith("S")) {
                text = context.getString(R.string.message_complete_logout);
            } else {
                this.errorMessage = response.getMessage() + "(" + response.getCode() + ")";
            }
        } catch (JsonParseException|JsonMappingException e) {
            this.errorMessage = context.getString(R.string.message_network_error);
        } catch (IOException e) {
            this.errorMessage = context.getString(R.string.message_network_error);
        }

        return text;
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object result) {
        // A non-null result is the completion message; null means errorMessage holds the failure
        // text.
        String text = (String) result;
        if (listener != null) {
            if (text != null) {
                // Both branches only cast the listener, so a listener that is not a LogoutCallback
                // throws ClassCastException.
                LogoutCallback callback = (LogoutCallback)listener;
            } else {
                LogoutCallback callback = (LogoutCallback)listener;
            }
        }
    }

    public interface LogoutListener {

    }
}
