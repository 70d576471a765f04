/*
 * Adapts an ApiRequestTask3 result to a PageDetailHolder. Under the holder's lock, it forwards
 * either the error or the response body to the holder's callback, if one is set, and then clears
 * holder.task.
 */
package app.net.task;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryModelFileDetailResponse;

public class PageDetailResultHandler implements ApiRequestTask3.ResponseCallback {
    public final PageDetailHolder holder;

    public PageDetailResultHandler(PageDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ErrorInfo error) {
        synchronized (holder) {
            if (holder.callback != null) {
                holder.callback.onFailure(error);
            }
            holder.task = null;
        }
    }

    @Override
    public void onSuccess(Object res) {
        // The result must be a MdbnLibraryModelFileDetailResponse; only its body reaches the
        // callback.
        MdbnLibraryModelFileDetailResponse response = (MdbnLibraryModelFileDetailResponse) res;
        synchronized (holder) {
            if (holder.callback != null) {
                holder.callback.onSuccess(response.getBody());
            }
            holder.task = null;
        }
    }
}
