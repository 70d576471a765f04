/*
 * Handles the result of an illustration list page request for an IllustrationListLoader, locking
 * on the loader while it reads the loader's callback and clears its task field. On failure, the
 * error goes to the loader's PageListener. On success, the page's contents are added to the
 * listener owner's accumulated list, and the owner's loading flag is set true once the last page
 * or 500 items is reached. The whole accumulated list is then passed to the contents listener.
 * Both paths clear task, which frees the loader for the next request.
 */
package app.net.task;

import app.illustration.list.IllustrationListLoader.LoadCallback;
import app.illustration.list.IllustrationListLoader.PageListener;

import com.brivoro.android.paint.tablet.model.indevice.Body;
import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.model.indevice.PublicIllustrationListResponse;
import com.brivoro.android.paint.tablet.ui.activity.ContentListActivity;

import java.util.List;

/**
 * イラスト一覧の通信結果コールバック
 *
 */
public class IllustrationListCallback implements ApiRequestTask3.ResponseCallback
{
    public final IllustrationListLoader loader;

    public IllustrationListCallback(IllustrationListLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onFailure(ErrorInfo e)
    {
        synchronized (loader)
        {
            // callback is null after the loader's cancel(), and then the error is not delivered;
            // task is still cleared below.
            if (loader.callback != null)
            {
                ((PageListener) loader.callback).onFailure(e);
            }
            loader.task = null;
        }
    }

    @Override
    public void onSuccess(Object responseObject)
    {
        final Body resp = ((PublicIllustrationListResponse) responseObject).getBody();

        synchronized (loader)
        {
            if (loader.callback != null)
            {
                List<Content> contents = resp.getContents();

                boolean isLastPage = false;
                // Pages count from 0, as in the request: the last page is the one whose number is
                // one less than the page count, e.g. page 2 of 3.
                if (resp.getNumPages().equals(resp.getPage() + 1))
                {
                    isLastPage = true;
                }

                PageListener listener = (PageListener) loader.callback;
                // The page is appended before the 500-item check, so a page that crosses the limit
                // is kept whole. For example, 480 items plus a page of 30 gives 510, and loading
                // becomes true.
                listener.owner.contents.addAll(contents);
                app.illustration.list.IllustrationListLoader list = listener.owner;
                // 最終ページに達したか、500件以上読み込んだら読み込み終了
                list.loading = isLastPage || list.contents.size() >= 500;

                LoadCallback contentsListener = listener.contentsListener;
                if (contentsListener != null)
                {
                    // The contents listener receives the full accumulated list, not only the page
                    // that just arrived.
                    List<Content> loaded = listener.owner.contents;
                    ((ContentListActivity.ContentListCallback) contentsListener).onLoaded(loaded);
                }
            }
            // Cleared even when no callback was set, so the loader never stays marked busy after a
            // response.
            loader.task = null;
        }
    }
}
