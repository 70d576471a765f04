package core.paint.android.tablet.common.api;

import android.content.Context;
import android.os.AsyncTask;

import app.common.text.util.StringUtils2;
import app.net.task.ApiClient;
import app.util.FileUtils;

import com.simpledraw.tool.R;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads a material's file into files/material under a new name ("<time>.png"). The result is
 * that name, or null with errorMessage set.
 */
public class MaterialFileDownloadTask extends AsyncTask<Object, Void, String> {

    public MaterialFileCallback callback;
    public String errorMessage;

    public MaterialFileDownloadTask(MaterialFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public String doInBackground(Object... params) {
        Context context = (Context) params[0];
        String url = (String) params[1];
        Response response;
        try {
            response = new OkHttpClient().newCall(ApiClient.newGetRequest(context, url)).execute();
            if (!response.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, response);
                return null;
            }
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
        String fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".png");
        try (InputStream in = response.body().byteStream();
             FileOutputStream out = new FileOutputStream(FileUtils.getMaterialDir(context) + "/" + fileName)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return null;
        }
        return fileName;
    }

    @Override
    public void onPostExecute(String fileName) {
        if (fileName != null) {
            callback.onSuccess(fileName);
        } else {
            callback.onFailure(errorMessage);
        }
    }
}
