package app.net.task;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryResponse;

/**
 * Passes a library book list result to the holder's current callback: the response body on
 * success, the error on failure. The holder's task is cleared in both outcomes.
 */
public class BookListResultHandler implements ApiRequestTask3.ResponseCallback {

    public final BookListHolder holder;

    public BookListResultHandler(BookListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object res) {
        MdbnLibraryResponse response = (MdbnLibraryResponse) res;
        synchronized (holder) {
            if (holder.callback != null) {
                holder.callback.onSuccess(response.getBody());
            }
            holder.task = null;
        }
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
}
