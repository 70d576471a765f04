/*
 * Logs a user in through an AsyncTask and hands the result to the activity held by a
 * LoginCallback. doInBackground serialises the identity and password into a login request and
 * POSTs it. It parses the reply and returns the API key, or null with errorMessage set.
 * onPostExecute then either passes the key to the activity, or shows the error, blanks the saved
 * token and tells the activity that login failed.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.cloud.account.LoginCallback;
import app.util.FileUtils;
import app.util.JsonMapper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import app.common.text.util.StringUtils2;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.auth.api.json.login.request.LoginRequest;
import com.brivoro.auth.api.json.login.request.LoginRequestBody;
import com.brivoro.auth.api.json.login.response.LoginResponse;
import com.simpledraw.tool.R;

import java.io.IOException;

public class LoginTask extends AsyncTask<Object, Integer, Object> {

    public static final String LOG_TAG = LoginTask.class.getSimpleName();

    public LoginListener listener;
    public String errorMessage;

    public LoginTask(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * The identity and password go into a request body, which is wrapped in a LoginRequest and
     * written as JSON with a default ObjectMapper.
     */
    public static String buildLoginJson(String identity, String password)
            throws IOException {

        LoginRequestBody body = new LoginRequestBody();
        body.setAppKey("YOUR_APP_KEY");
        body.setIdentity(identity);
        body.setCredential(password);

        LoginRequest pojo = new LoginRequest();
        pojo.setBody(body);

        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(pojo);
    }

    @Override
    public Object doInBackground(Object... params) {

        Context context;
        String identity;
        String password;

        // Params are expected in the order Context, identity, password; serialising the request
        // can throw IOException, which the catch below turns into the network error.
        context = (Context) params[0];
        identity = (String) params[1];
        password = (String) params[2];

        String urlString = StringUtils2.buildApiUrl(context, new StringBuilder(), "/auth-api/v1/login/");

        // HTTP通信
        OkHttpClient client = new OkHttpClient();
        String apiKey = null;
        Call call;
        Response res;

        try {
            Request req = ApiClient.newPostRequestWithBody(context, urlString, buildLoginJson(identity, password));
            req.urlString();
            call = client.newCall(req);
            res = call.execute();

            // apiKey is still null here, so returning it signals failure to onPostExecute.
            if (!res.isSuccessful()) {
                this.errorMessage = ApiClient.getErrorMessage(context, res);
                return apiKey;
            }
        } catch (NullPointerException | IOException e) {
            this.errorMessage = context.getString(R.string.message_network_error);
            return apiKey;
        }

        try {
            String body = res.body().string();
            LoginResponse response = new JsonMapper().readValue(body, LoginResponse.class);
            // Only codes starting with "S" yield a key. Any other code gives an error such as
            // message "(E01)" built from the response's message and code.
            if (response.getCode().startsWith("S")) {
                apiKey = response.getBody().getApiKey();
            } else {
                this.errorMessage = response.getMessage() + "("+response.getCode()+")";
            }
        } catch (JsonParseException|JsonMappingException e) {
            this.errorMessage = context.getString(R.string.message_network_error);
        } catch (IOException e) {
            this.errorMessage = context.getString(R.string.message_network_error);
        }

        return apiKey;
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object result) {
        // A non-null String means success; every failure path returned null.
        String apiKey = (String) result;
        if (listener != null) {
            // The listener must be a LoginCallback; any other LoginListener throws
            // ClassCastException in either branch.
            if (apiKey != null) {
                ((LoginCallback)listener).activity.onLoginSucceeded(apiKey);
            } else {
                String err = this.errorMessage;
                LoginCallback callback = (LoginCallback)listener;
                Toast.makeText(callback.activity.getApplicationContext(), err, Toast.LENGTH_LONG).show();
                // On failure, the stored "token" preference is overwritten with an empty string
                // before the activity is told.
                FileUtils.putStringPref(callback.activity.getApplicationContext(), "token", "");
                callback.activity.onLoginFailed();
            }
        }
    }

    public interface LoginListener {

    }
}
