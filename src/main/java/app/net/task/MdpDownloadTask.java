/*
 * Downloads a file with a GET request and writes it under files/mdp_brush with a new time-based
 * name. Params are {Context, URL}. doInBackground returns the new file name or null with
 * errorMessage set, and onPostExecute routes the result to onSuccess or onFailure.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.util.FileUtils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.simpledraw.tool.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MdpDownloadTask extends AsyncTask<Object, Void, String> {
    public static final String TAG = MdpDownloadTask.class.getSimpleName();

    public DownloadCallback callback;
    public String errorMessage;

    public MdpDownloadTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public String doInBackground(Object[] params) {
        Context context = (Context) params[0];
        // Passed to the request as it is; no API base URL is prepended.
        String uri = (String) params[1];

        String response = null;
        Response httpResponse = null;

        OkHttpClient httpClient = new OkHttpClient();

        try {
            Request httpRequest = ApiClient.newGetRequest(context, uri);
            httpRequest.urlString();
            Call httpCall = httpClient.newCall(httpRequest);

            httpResponse = httpCall.execute();

            if (!httpResponse.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, httpResponse);
                return response;
            }
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return response;
        }

        // ダウンロード実行
        try {
            InputStream is = httpResponse.body().byteStream();
            try {
                String mdpPath = context.getFilesDir().toString() + "/mdp_brush";
                // When the directory cannot be ensured, nothing is written and the result stays
                // null with a storage message.
                if (FileUtils.ensureDirectory(mdpPath)) {
                    // The name is built from the current time in milliseconds, for example
                    // b1700000000000.mdp.
                    String outputFile = "b" + System.currentTimeMillis() + ".mdp";
                    FileOutputStream fos = new FileOutputStream(mdpPath + "/" + outputFile);
                    try {
                        byte[] buf = new byte[4096];
                        int len = 0;
                        // Copies 4 KB at a time until read returns -1 at the end of the stream.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // Set only after the copy has finished and the file has been closed, so an
                    // interrupted write returns null.
                    response = outputFile;
                } else {
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                }
            } catch (IOException ex) {
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
        }

        return response;
    }

    @Override
    public void onPostExecute(String path) {
        if (callback != null) {
            if (path != null) {
                callback.onSuccess(path);
            } else {
                callback.onFailure(errorMessage);
            }
        }
    }

    @Override
    public void onCancelled() {
        callback = null;
        super.onCancelled();
    }

    public interface DownloadCallback {
        /**
         * path is the bare file name inside files/mdp_brush, not an absolute path.
         */
        void onSuccess(String path);

        void onFailure(String errorMessage);
    }
}
