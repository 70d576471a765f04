/*
 * Downloads an image over HTTP on a background thread and hands either the decoded Bitmap or an
 * error message to a BitmapCallback. doInBackground expects a Context in params[0] and the URL in
 * params[1]. It builds the request through ApiClient, stores any failure text in errorMessage, and
 * returns the Bitmap or null. onPostExecute uses only whether that result is null to choose
 * between onBitmapLoaded and onFailure, so errorMessage is the only way failure detail reaches the
 * caller.
 */
package app.net.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.simpledraw.tool.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmapダウンロードタスク
 *
 */
public class BitmapDownloadTask extends AsyncTask
{
    /**
     * 通信処理の結果コールバックを表すインターフェースです。
     */
    public interface BitmapCallback
    {
        /**
         * 通信処理失敗時のコールバックです。
         *
         * @param message エラーメッセージ
         */
        void onFailure(String message);

        /**
         * Bitmapのダウンロード完了時のコールバックです。
         *
         * @param bitmap ダウンロード完了後のデータ
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static final String TAG = BitmapDownloadTask.class.getSimpleName();

    public BitmapCallback callback;
    /**
     * Written on the background thread and read in onPostExecute. It stays null when decoding
     * returns null without throwing, so onFailure can receive null.
     */
    public String errorMessage;

    public BitmapDownloadTask(BitmapCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        Bitmap bitmap = null;

        Context context = (Context) params[0];
        String url = (String) params[1];

        // bitmapを取得します。
        {
            OkHttpClient client = new OkHttpClient();
            // Set only for a successful status, so a null value here means the decode step is
            // skipped and the bitmap stays null.
            Response response = null;

            try
            {
                // A NullPointerException raised while the request is built or executed is handled
                // like an IOException and reported as a network error.
                Request request = ApiClient.newGetRequest(context, url);
                request.urlString();
                Response result = client.newCall(request).execute();

                if ( !result.isSuccessful() )
                {
                    // A non-success HTTP status takes its message from ApiClient; the bitmap stays
                    // null.
                    errorMessage = ApiClient.getErrorMessage(context, result);
                }
                else
                {
                    response = result;
                }
            }
            catch (NullPointerException | IOException e)
            {
                // インターネット接続不安定
                errorMessage = context.getString(R.string.message_network_error);
            }

            if (response != null)
            {
                InputStream in = null;
                try
                {
                    in = response.body().byteStream();
                    // decodeStream returns null for data it cannot decode, without throwing, and
                    // that null is passed on as a failure.
                    bitmap = BitmapFactory.decodeStream(in);
                }
                catch (IOException e)
                {
                    errorMessage = context.getString(R.string.message_network_error);
                }
                finally
                {
                    // The stream is closed whether or not decoding worked; an error while closing
                    // is ignored because the result has already been decided.
                    if (in != null)
                    {
                        try
                        {
                            in.close();
                        }
                        catch (IOException ignored)
                        {
                        }
                    }
                }
            }
        }

        return bitmap;
    }


    @Override
    public void onPostExecute(Object result)
    {
        // callback is null after onCancelled, and then the result is dropped.
        if (callback == null)
        {
            return;
        }

        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null)
        {
            // 成功
            callback.onBitmapLoaded(bitmap);
        }
        else
        {
            // 失敗
            callback.onFailure(errorMessage);
        }
    }

    @Override
    public void onCancelled()
    {
        // Dropping the callback also releases this task's reference to the listener.
        callback = null;
        super.onCancelled();
    }
}
