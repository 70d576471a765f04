/*
 * Holds a running page-detail request and its callback; the result handler locks on this object to
 * deliver results and clear the task.
 */
package app.net.task;

import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryMdpFile;

public class PageDetailHolder {

    public AsyncTask task;
    public PageDetailCallback callback;

    public interface PageDetailCallback {
        void onFailure(ErrorInfo errorInfo);

        void onSuccess(MdbnLibraryMdpFile mdp);
    }
}
