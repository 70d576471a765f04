/*
 * Downloads a file over HTTP on a background thread and saves it under the app's files directory,
 * then reports the file name or an error message on the main thread. doInBackground expects a
 * Context, a URL and a permission string. Each failure stores a message in errorMessage and
 * returns null, which onPostExecute turns into onFailure. Cancelling drops the listener, so no
 * callback runs.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.simpledraw.tool.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * File download Task
 */
public class FileDownloadTask extends AsyncTask {
    public static final String TAG = FileDownloadTask.class.getSimpleName();

    /**
     * Set to null by onCancelled. onPostExecute calls back only while it is non-null.
     */
    public DownloadCallback listener;
    /**
     * Written by doInBackground on failure and read by onPostExecute when the result is null.
     */
    public String errorMessage;

    /**
     * Listener for callback
     */
    public interface DownloadCallback {

        /**
         * Will be called when download is done
         *
         * @param filename Filename
         */
        void onSuccess(String filename);

        /**
         * Will be called when download has any problem
         *
         * @param errorMessage Error message
         */
        void onFailure(String errorMessage);
    }

    /**
     * Constructor with download callback
     *
     * @param listener Callback
     */
    public FileDownloadTask(DownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Context context = (Context) params[0];
        String url = (String) params[1];
        // The third parameter decides the saved file's extension below.
        Permission permission = Permission.fromValue((String) params[2]);
        String extension = null;

        FileOutputStream tmpOut = null;
        InputStream in = null;
        OkHttpClient client = new OkHttpClient();
        Response res;

        //Make request object and access
        try {
            Request request = ApiClient.newGetRequest(context, url);
            request.urlString();
            res = client.newCall(request).execute();
            // When res.isSuccessful() is false, the message comes from the response. Returning null makes
            // onPostExecute report onFailure with it.
            if (!res.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, res);
                return null;
            }
        } catch (NullPointerException | IOException e) {
            // An exception thrown while making the request gives the general network error
            // message.
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        //Get file content from response
        try {
            in = res.body().byteStream();
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        try {
            //Save file
            byte[] buf = new byte[4 * 1024]; // 4K buffer
            int bytesRead;
            // The file is written into a tmp folder under the app's files directory.
            String tmpPath = context.getFilesDir().toString() + "/tmp";
            // The native side is given the same folder, with a trailing slash.
            PaintActivity.nSetTmpFolder(tmpPath + "/");
            // Reader permission saves a .png. Any other permission, or null, saves a .mdp. For
            // example, the reader case writes files/tmp/tmp.png.
            if (Permission.READER.equals(permission)) {
                extension = ".png";
            } else {
                extension = ".mdp";
            }
            tmpOut = new FileOutputStream(tmpPath + "/tmp" + extension);
            // Copies the body in 4 KB chunks until read returns -1 at the end of the stream.
            while ((bytesRead = in.read(buf)) != -1) {
                tmpOut.write(buf, 0, bytesRead);
            }
            tmpOut.flush();

            // Returns only the file name, such as tmp.mdp, not the full path. The caller must join
            // it with the tmp folder.
            return new StringBuilder("tmp").append(extension).toString();

        } catch (IOException e) {
            // Any failure to open or write the file reports that the file could not be saved on
            // the device.
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);

            return null;
        } finally {
            // Both streams are closed on every path. Errors while closing are ignored, so they
            // cannot replace the result.
            if (tmpOut != null) {
                try {
                    tmpOut.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object o) {
        // A null result means failure, and errorMessage holds the reason.
        String result = (String) o;
        if (listener != null) {
            if (result != null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(errorMessage);
            }
        }
    }


}
