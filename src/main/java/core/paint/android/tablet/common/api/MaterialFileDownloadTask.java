/*
 * Fetches one file off the main thread and hands the outcome back on it. doInBackground builds a
 * GET request through ApiClient, runs it with a new OkHttpClient, and streams a successful body
 * into the material folder. onPostExecute then calls the callback with the file's location or with
 * the message left in errorMessage. Cancelling the task clears the callback, so nothing is
 * reported afterwards.
 */
package core.paint.android.tablet.common.api;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiClient;
import app.util.FileUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.simpledraw.tool.R;

import core.image.loader.ThumbnailResult;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a material's picture into the app's material folder under a new name
 * (m(time).png). The parameters are the Context and the URL; the result names the file, or is
 * null with errorMessage set.
 */
public class MaterialFileDownloadTask extends AsyncTask<Object, Void, ThumbnailResult> {

    public interface FileCallback {
        void onSuccess(ThumbnailResult result);

        void onFailure(String errorMessage);
    }

    public FileCallback callback;
    public String errorMessage;

    public MaterialFileDownloadTask(FileCallback callback) {
        this.callback = callback;
    }

    @Override
    public ThumbnailResult doInBackground(Object... params) {
        // params must hold a Context and then a URL string; fewer values or other types throw
        // here, outside the try, before any request is made.
        Context context = (Context) params[0];
        String url = (String) params[1];
        Response response;
        try {
            Request request = ApiClient.newGetRequest(context, url);
            response = new OkHttpClient().newCall(request).execute();
            // isSuccessful is true only for status codes 200 to 299; any other, say 404, is turned
            // into a message by ApiClient and no file is written.
            if (!response.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, response);
                return null;
            }
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
        String dir = FileUtils.getMaterialDir(context);
        // The name comes from the clock, so a file saved at time 1234 ms becomes m1234.png; the
        // URL plays no part in the name.
        String fileName = "m" + System.currentTimeMillis() + ".png";
        try {
            if (!FileUtils.copyStreamToFile(response.body().byteStream(), new File(dir, fileName))) {
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                return null;
            }
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
        return new ThumbnailResult(dir, fileName);
    }

    @Override
    public void onCancelled() {
        callback = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(ThumbnailResult result) {
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(errorMessage);
        }
    }
}
