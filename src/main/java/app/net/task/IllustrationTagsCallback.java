/*
 * Delivers the outcome of a tag list request to an IllustrationTagsLoader's callback while holding
 * the loader's lock. Success passes the tags from the response body and failure passes the error
 * info. Both paths clear the loader's task field so another request can start.
 */
package app.net.task;

import com.brivoro.android.paint.tablet.model.search.IllustrationSearchViewResponse;
import com.brivoro.android.paint.tablet.model.search.IllustrationSearchViewResponseBody;

/**
 * タグ一覧の通信結果コールバック
 *
 */
public class IllustrationTagsCallback implements ApiRequestTask3.ResponseCallback
{
    public final IllustrationTagsLoader loader;

    public IllustrationTagsCallback(IllustrationTagsLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onFailure(ErrorInfo e)
    {
        synchronized (loader)
        {
            if (loader.callback != null)
            {
                loader.callback.onFailure(e);
            }
            loader.task = null;
        }
    }

    @Override
    public void onSuccess(Object responseObject)
    {
        final IllustrationSearchViewResponse response = (IllustrationSearchViewResponse) responseObject;

        synchronized (loader)
        {
            IllustrationSearchViewResponseBody resp = response.getBody();
            if (loader.callback != null)
            {
                loader.callback.onSuccess(resp.getTags());
            }
            // Cleared even when the callback was already removed.
            loader.task = null;
        }
    }
}
