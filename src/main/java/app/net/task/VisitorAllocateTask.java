/*
 * Asks the auth API for a visitor id and stores it in preferences. doInBackground sends a profile
 * request to "/auth-api/v1/allocate/" on the base URL from ApiClient, parses the reply as
 * AllocateResponse, and on a code starting with "S" saves the visitor id and returns the response.
 * onPostExecute chooses among three callbacks: onSuccess for a response, onFailure when
 * errorMessage is set, and onEmptyResponse when a failure left no message.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.util.FileUtils;
import app.util.JsonMapper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.auth.api.json.allcate.response.AllocateResponse;
import com.brivoro.auth.api.json.profile.request.ProfileRequest;
import com.brivoro.auth.api.json.profile.request.ProfileRequestBody;
import com.brivoro.drive.api.interfaces.Responsible;
import com.simpledraw.tool.R;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
 * visitorKeyを払い出すタスク
 */
public class VisitorAllocateTask extends AsyncTask {

    /** ログ出力用 */
    public static final String TAG = VisitorAllocateTask.class.getSimpleName();

    /** コールバック */
    public interface AllocateCallback {
        /**
         * エラーメッセージなしで失敗した場合に呼び出されるコールバック
         */
        void onEmptyResponse();

        /**
         * 成功時に呼び出されるコールバック
         * @param response レスポンス
         */
        void onSuccess(Responsible response);

        /**
         * 失敗時に呼び出されるコールバック
         * @param errorMessage エラーメッセージ
         */
        void onFailure(String errorMessage);
    }

    /** コールバック */
    public AllocateCallback callback;

    /** エラーメッセージ */
    public String errorMessage;

    /**
     * コンストラクタ
     * @param callback コールバック
     */
    public VisitorAllocateTask(AllocateCallback callback) {
        this.callback = callback;
    }

    /**
     * Profileリクエスト作成
     * @throws IOException
     * @return ProfileリクエストのJSON
     */
    public static String buildProfileRequestJson() throws IOException {
        // The request gets a newly constructed ProfileRequestBody and is serialized with a plain
        // ObjectMapper rather than JsonMapper.
        ProfileRequest request = new ProfileRequest();
        request.setBody(new ProfileRequestBody());

        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(request);
    }

    @Override
    public Object doInBackground(Object[] params) {
        Context context = (Context)params[0];
        String apiPath = "/auth-api/v1/allocate/";
        apiPath = ApiClient.getApiUrl(context) + apiPath;
        String jsonBody = null;
        OkHttpClient client = new OkHttpClient();
        Response response;
        try {
            // An IOException from building the JSON is caught below like a network failure.
            jsonBody = buildProfileRequestJson();
            Request request = ApiClient.newPostRequestWithBody(context, apiPath, jsonBody);
            request.urlString();
            Call call = client.newCall(request);
            response = call.execute();

            // When response.isSuccessful() is false, errorMessage stays null, so onPostExecute calls
            // onEmptyResponse.
            if (!response.isSuccessful()) {
                response.body().close();
                return null;
            }

        } catch (NullPointerException  | IOException e) {
            return null;
        }

        AllocateResponse responseData = null;
        try {
            String bodyString = response.body().string();
            JsonMapper mapper = new JsonMapper();
            responseData = mapper.readValue(bodyString, AllocateResponse.class);
            // On success the returned object is the parsed AllocateResponse itself, with the
            // visitor id already saved.
            if (responseData.getCode().startsWith("S")) {
                String visitorId = responseData.getBody().getVisitorId();
                // Saved through FileUtils.applicationContext rather than the task's context, under the key
                // "X_Brivoro_Visitor_Key".
                FileUtils.putStringPref(FileUtils.applicationContext, "X_Brivoro_Visitor_Key", visitorId);
            } else {
                // A code not starting with "S", say "E10", gives errorMessage "<message>(E10)" and
                // nothing is saved.
                errorMessage = responseData.getMessage() + "(" + responseData.getCode() + ")";
                // Clearing responseData makes the method return null, so onPostExecute sees the
                // message and calls onFailure.
                responseData = null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }


        // onPostExecute casts this to Responsible, so AllocateResponse must implement it.
        return responseData;
    }

    @Override
    public void onCancelled() {
        // With the callback cleared, onPostExecute returns without calling any callback.
        callback = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object response) {
        if (callback == null) {
            return;
        }
        Responsible responsible = (Responsible) response;

        if (responsible != null) {
            callback.onSuccess(responsible);
        } else {
            // StringUtils.isEmpty treats null and "" alike, so an empty message also gives
            // onEmptyResponse.
            if (StringUtils.isEmpty(errorMessage)) {
                callback.onEmptyResponse();
            } else {
                callback.onFailure(errorMessage);
            }
        }
    }

}
