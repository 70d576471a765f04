package app.net.task;

import android.os.AsyncTask;

/**
 * Shared state for one page-detail load: the running task and the receiver of its result.
 */
public class PageDetailHolder {

    public AsyncTask task;
    public PageDetailCallback callback;

    public interface PageDetailCallback {
    }
}
