/*
 * Downloads a file from url and saves it in app storage, then updates the detail screen supplied
 * by the callback. doInBackground sends a GET with user agent, content type and locale headers,
 * streams the body into a new file under the files directory plus subDirectory, and returns the
 * new file name, or null with errorMessage set. saveDir is written in the background and read by
 * onPostExecute to rebuild the file's path. On the main thread a saved file is logged, recorded
 * and opened; a failure is shown as a toast.
 */
package app.net.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import app.util.AnalyticsLogger;
import app.util.FileUtils;
import app.util.RateDialogHelper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageDetailActivity;
import com.simpledraw.tool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * ページのダウンロード処理。
 */
public class PageDownloadTask extends AsyncTask {

    /** ログ出力用 */
    public static final String TAG = PageDownloadTask.class.getSimpleName();

    /** コールバック: the detail screen the download is for and its progress dialog */
    public interface DownloadCallback {
        MdbnLibraryPageDetailActivity getActivity();

        ProgressDialog getDialog();
    }

    /** コールバック */
    public DownloadCallback callback;
    
    /** URL */
    public String url;
    /** ContentType ヘッダー */
    public String contentType;
    /** 保存先のサブディレクトリ名 */
    public String subDirectory;
    /** 保存ファイル名の接頭辞 */
    public String fileNamePrefix;
    /** 保存ファイル名の接尾辞（拡張子） */
    public String fileExtension;
    
    /** 保存先ディレクトリ */
    public String saveDir;
    
    /** エラーメッセージ */
    public String errorMessage;
    
    /**
     * コンストラクタ
     * @param contentType ContentType ヘッダー
     * @param url URL
     * @param subDirectory 保存先のサブディレクトリ名
     * @param fileNamePrefix 保存ファイル名の接頭辞
     * @param fileExtension 保存ファイル名の接尾辞（拡張子）
     * @param callback コールバック
     */
    public PageDownloadTask(
            String contentType, 
            String url, 
            String subDirectory, 
            String fileNamePrefix, 
            String fileExtension, 
            DownloadCallback callback) {
        this.callback = callback;
        this.url = url;
        this.contentType = contentType;
        this.subDirectory= subDirectory;
        this.fileNamePrefix = fileNamePrefix;
        this.fileExtension = fileExtension;
    }
    
    @Override
    public Object doInBackground(Object[] params) {
        Context context = (Context)params[0];

        OkHttpClient client = new OkHttpClient();
        Response response;

        try {
            Uri.parse(url);
            Locale.getDefault();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // header replaces any existing User-Agent value, while addHeader appends; the locale
            // is sent in Locale.toString form such as "en_US".
            builder.header("User-Agent", ApiClient.getUserAgent());
            builder.addHeader("Content-Type", contentType);
            builder.addHeader("X-Brivoro-Locale", Locale.getDefault().toString());

            // The auth header is added only for URLs that RateDialogHelper.needsAuthHeader
            // accepts.
            if (RateDialogHelper.needsAuthHeader(url)) {
                RateDialogHelper.addAuthHeader(context, builder);
            }

            Request request = builder.build();
            request.urlString();

            response = client.newCall(request).execute();
            
            // On an HTTP failure nothing is written and the message comes from
            // ApiClient.getErrorMessage.
            if (!response.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, response);
                return null;
            }
            
        } catch (NullPointerException  | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
        
        InputStream input;
        try {
            input = response.body().byteStream();
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
        
        try {
            // subDirectory is joined to the path without a separator, so it must start with one;
            // for example "/pages" gives "<filesDir>/pages".
            String dir = context.getFilesDir().toString() + subDirectory;
            if (FileUtils.ensureDirectory(dir)) {
                // The current time in milliseconds keeps names distinct; prefix "p_", time 12345
                // and extension ".dat" give "p_12345.dat".
                String newFileName = fileNamePrefix + System.currentTimeMillis() + fileExtension;
                // Set only when the directory exists or was made, and read again in onPostExecute.
                saveDir = dir;
                File destDir = new File(saveDir);
                File file = new File(destDir, newFileName);
               
                FileOutputStream output = new FileOutputStream(file.getPath());
                file.getPath();
                
                byte[] buffer = new byte[4096];
                int byteCount;
                // Copies in 4096-byte chunks until read returns -1 at the end of the body.
                while (true) {
                    byteCount = input.read(buffer);
                    if (byteCount == -1) {
                        break;
                    }
                    output.write(buffer, 0, byteCount);
                }
                output.flush();
                
                return newFileName;
            } else {
                // The directory could not be ensured, so control falls to the final return null
                // with the storage warning.
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            }

        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return null;
        }
        
        return null;
    }

    @Override
    public void onCancelled() {
        // Clearing the callback makes onPostExecute return without touching the activity or
        // dialog.
        callback = null;
        super.onCancelled();
    }

    /**
     * The callback gives the detail screen and its progress dialog. The dialog is dismissed on
     * both success and failure.
     */
    @Override
    public void onPostExecute(Object result) {
        if (callback == null) {
            return;
        }

        // The result is the saved file name, or null on any failure.
        String newFileName = (String)result;
        MdbnLibraryPageDetailActivity activity = callback.getActivity();
        if (newFileName != null) {
            // Two screen events carry the book id and the page id, and a third event carries the
            // page id alone.
            AnalyticsLogger.logScreenEvent("\u30b5\u30f3\u30d7\u30eb\u66f8\u5eab", "Download Book",
                    String.valueOf(activity.bookId),
                    "\u30b5\u30f3\u30d7\u30eb\u66f8\u5eab\u30da\u30fc\u30b8\u8a73\u7d30\u753b\u9762");
            AnalyticsLogger.logScreenEvent("\u30b5\u30f3\u30d7\u30eb\u66f8\u5eab", "Download Page",
                    String.valueOf(activity.page.getId()),
                    "\u30b5\u30f3\u30d7\u30eb\u66f8\u5eab\u30da\u30fc\u30b8\u8a73\u7d30\u753b\u9762");
            AnalyticsLogger.logScreenEvent("LibraryDownloadFile", String.valueOf(activity.page.getId()), "", "");
            File destDir = new File(saveDir);
            File file = new File(destDir, newFileName);
            // The path is rebuilt from saveDir and the file name and kept on the activity, then
            // saved to preferences below.
            activity.lastDownloadMdp = file.getPath();
            Uri uri = Uri.fromFile(file);
            // If no outside app opens the file, a toast shows the URI, and the path is still saved
            // and the views updated.
            if (!MdbnLibraryPageDetailActivity.tryOpenExternal(activity, uri)) {
                Toast.makeText(activity.getApplicationContext(),
                        "openError: " + uri.toString(), Toast.LENGTH_LONG).show();
            }
            // The key includes the model file id, so each model file keeps only its latest
            // download path; for id 7 the key is "MdbnLibraryLastDownloadMdp_7".
            FileUtils.putStringPref(activity,
                    "MdbnLibraryLastDownloadMdp_" + activity.page.getModelFileId(), activity.lastDownloadMdp);
            activity.updateViews();
            callback.getDialog().dismiss();
        } else {
            // On failure the toast shows the errorMessage set in doInBackground, and the screen is
            // refreshed through refreshViews instead of updateViews.
            Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            MdbnLibraryPageDetailActivity.refreshViews(activity);
            callback.getDialog().dismiss();
        }
    }
}
