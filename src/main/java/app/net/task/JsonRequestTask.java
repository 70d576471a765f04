/*
 * Sends a JSON body off the main thread through a request built by ApiClient.newPutRequest and
 * turns the reply into a callback. doInBackground parses a successful body into responseType and
 * returns it, or returns null with errorMessage set; onPostExecute then calls onSuccess or
 * onFailure. Network errors, HTTP failures, unreadable bodies and codes not starting with "S" all
 * end in onFailure.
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
 * JSON リクエストのアクセス処理
 */
public class JsonRequestTask<T> extends AsyncTask<Object, Void, T> {

    /** ログ出力用 */
    public static final String TAG = JsonRequestTask.class.getSimpleName();

    /** コールバック */
    public interface JsonRequestCallback<T> {
        /**
         * 成功時に呼び出されるコールバック
         * @param response レスポンス
         */
        void onSuccess(T response);

        /**
         * 失敗時に呼び出されるコールバック
         * @param errorMessage エラーメッセージ
         */
        void onFailure(String errorMessage);
    }

    /** コールバック */
    public JsonRequestCallback<T> callback;

    /** レスポンス型 */
    public Class<T> responseType;

    /** エラーメッセージ */
    public String errorMessage;

    /**
     * コンストラクタ
     * @param responseType レスポンス型
     * @param callback コールバック
     */
    public JsonRequestTask(
            Class<T> responseType,
            JsonRequestCallback<T> callback) {
        this.responseType = responseType;
        this.callback = callback;
    }

    /**
     * params: [0] Context, [1] API path or absolute URL, [2] JSON body sent by
     * ApiClient.newPutRequest. Returns the parsed response only when its code starts with "S".
     * Otherwise it returns null and sets errorMessage.
     */
    @Override
    public T doInBackground(Object[] params) {
        Context context = (Context)params[0];
        String apiPath = (String)params[1];
        // Anything starting with "http", including "https", is used as is; a relative path such as
        // "/x" gets the base URL from ApiClient.getApiUrl put in front.
        if (!apiPath.startsWith("http")) {
            apiPath = ApiClient.getApiUrl(context) + apiPath;
        }
        String jsonBody = (String)params[2];

        OkHttpClient client = new OkHttpClient();
        Response response;
        try {
            Request request = ApiClient.newPutRequest(context, apiPath, jsonBody);
            request.urlString();
            Call call = client.newCall(request);
            response = call.execute();

            String.valueOf(response.code());

            // Runs before the response.isSuccessful() check, so it also sees responses that then fail.
            ApiClient.parseVisitorKey(context, response);

            if (!response.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, response);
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
            String bodyString = response.body().string();
            JsonMapper mapper = new JsonMapper();
            // responseType must be a type implementing Responsible; this cast is outside the
            // catches below.
            Responsible responseData = (Responsible) mapper.readValue(bodyString, responseType);
            // Only codes starting with "S" count as success; any other code, say "E10", gives
            // errorMessage "<message>(E10)" and a null result.
            if (responseData.getCode().startsWith("S")) {
                return (T)responseData;
            } else {
                errorMessage = responseData.getMessage() + "(" + responseData.getCode() + ")";
                return null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            // Parse and mapping failures get the same network error message as transport failures,
            // so the callback cannot tell them apart.
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
    }

    @Override
    public void onCancelled() {
        // Dropping the callback makes a later onPostExecute return at once, so a cancelled task
        // reports nothing.
        callback = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(T response) {
        if (callback == null) {
            return;
        }

        // A null result means failure; every null path in doInBackground assigns errorMessage
        // first.
        if (response != null) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(errorMessage);
        }
    }

}
