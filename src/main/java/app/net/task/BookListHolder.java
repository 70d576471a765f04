package app.net.task;

import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryResponseBody;

/**
 * Shared state of one library book list load: the running task and the receiver of its result.
 * BookListResultHandler hands the result on and clears task, under this object's lock.
 */
public class BookListHolder {

    public AsyncTask task;
    public ApiRequestCallback callback;

    public interface ApiRequestCallback {
        void onSuccess(MdbnLibraryResponseBody body);

        void onFailure(ErrorInfo errorInfo);
    }
}
