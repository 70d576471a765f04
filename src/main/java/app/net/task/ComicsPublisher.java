/*
 * Publishes a comic by posting to the drive API's _publish endpoint for a given id through an
 * ApiRequestTask, then reports the resulting URL and content id, or an error, to a
 * PublishCallback. The task field doubles as a busy flag. publish refuses to start while it is
 * non-null, and the response handlers set it back to null when a result or failure arrives.
 * publish is synchronized and stores the caller's callback in a field that the success handler
 * reads when the response comes back.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.drive.api.json.comics.publish.response.ComicsPublishResponse;

import java.io.IOException;

/**
 * マンガの公開を行うクラスです。
 *
 */
public class ComicsPublisher
{
    public PublishCallback callback;
    public AsyncTask task;

    /**
     * 通信処理の結果コールバックを表すインターフェースです。
     */
    public interface PublishCallback
    {
        /**
         * 通信処理失敗時のコールバックです。
         *
         * @param message エラーメッセージ
         */
        void onFailure(String message);

        /**
         * 通信処理成功時のコールバックです。
         * @param url マンガのURL
         * @param contentId マンガのID
         */
        void onPublished(String url, String contentId);
    }

    /**
     * マンガを公開を行います。
     *
     * @param context  Context
     * @param comicsId マンガのID
     * @param callback 通信結果コールバック
     * @throws IllegalArgumentException 引数contextがnullと等しい場合に送出
     * @throws IllegalStateException    このクラスのインスタンスメソッドが同時に複数箇所から呼び出された場合に送出
     */
    public synchronized void publish(Context context, Long comicsId, PublishCallback callback) throws IllegalStateException, IllegalArgumentException
    {
        // A non-null task means an earlier publish has not yet received its response, so a second
        // call fails fast instead of running in parallel.
        if (task != null)
        {
            throw new IllegalStateException("This task can't run concurrently.");
        }

        if (context == null)
        {
            throw new IllegalArgumentException("context must not be null.");
        }

        // Stored before the request starts, so the success handler delivers to whatever callback
        // the field holds when the response arrives.
        this.callback = callback;

        ApiRequestTask task = new ApiRequestTask<>(ComicsPublishResponse.class, new ApiRequestTask.ResponseCallback()
        {

            @Override
            public void onFailure(String message)
            {
                if (ComicsPublisher.this.callback != null)
                {
                    callback.onFailure(message);
                }

                ComicsPublisher.this.task = null;
            }

            @Override
            public void onSuccess(Object responseObject)
            {
                final ComicsPublishResponse resp = (ComicsPublishResponse) responseObject;
                // The URL object in the response body is turned into a string; the content id is
                // passed on as returned.
                String url = resp.getBody().getUrl().toString();
                String contentId = resp.getBody().getContentId();

                PublishCallback current = ComicsPublisher.this.callback;
                if (current != null)
                {
                    current.onPublished(url, contentId);
                }

                // Clearing task after notifying lets the next publish call start.
                ComicsPublisher.this.task = null;
            }
        });

        // Example: comicsId 42 gives the API base followed by "/drive-api/v1/comics/42/_publish/".
        // A null id puts "null" in the path.
        String url = ApiClient.getApiUrl(context) + "/drive-api/v1/comics/" + comicsId + "/_publish/";

        try
        {
            // The JSON body is built before execute runs. If building it throws IOException, no
            // request starts and task stays null, so publish can be called again.
            task.execute(context, url, ApiClient.buildComicsPublishJson(null));
            // Recorded only once execute has returned, which marks this instance busy until a
            // handler clears it.
            ComicsPublisher.this.task = task;
        }
        catch (IOException e)
        {
            if (callback != null)
            {
                callback.onFailure(e.getMessage());
            }
        }
    }
}
