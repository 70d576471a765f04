/*
 * Saves the current drawing through the native save calls on a worker thread, then updates the
 * session on the UI thread. doInBackground returns the file name on success or an empty string
 * with errorMessage set. onPostExecute records the name and time in the session's artwork info and
 * persists the session. It then either finishes the paint screen or shows a message on the
 * session's view.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.api.state.AppSession;
import app.api.state.ArtworkInfo;
import app.api.state.SaveFileCallback;
import app.cloud.listener.ArtworkErrorView;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import app.util.FileUtils;

import org.apache.commons.lang.StringUtils;

public class SaveFileTask extends AsyncTask<Object, Integer, Object> {

    public String errorMessage;
    public SaveFileListener listener;

    public SaveFileTask(SaveFileListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object... objects) {

        Context context;
        String fileName;
        String filePath;

        // Params are expected as Context, file name, directory path; the directory must end with a
        // separator because the two are joined by plain concatenation.
        context = (Context)objects[0];
        fileName = (String)objects[1];
        filePath = (String)objects[2];

        // The native temporary folder is set to the target directory before the save is attempted.
        PaintActivity.nSetTmpFolder(filePath);
        if (!PaintActivity.nSaveMDPWithOption(filePath + fileName, false)) {
            this.errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
        } else if (!FileUtils.isSavedFileValid(filePath + fileName)) {
            this.errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
        } else {
            return fileName;
        }

        // An empty string, not null, marks failure; onPostExecute tests it with
        // StringUtils.isEmpty.
        return "";
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object result) {
        // Despite its name, this holds the bare file name returned by doInBackground.
        String filePath = (String)result;

        if (listener != null) {
            if (!StringUtils.isEmpty(filePath)) {
                SaveFileCallback l = (SaveFileCallback)listener;

                ArtworkInfo info = l.session.artwork;
                info.fileName = filePath;
                // The modification time is taken on the UI thread when the result arrives, not
                // when the file was written.
                info.lastModified = System.currentTimeMillis();

                // The session is persisted only after the new name and time are stored in it.
                l.session.save(l.context);

                // closeAfterSave chooses between finishing the paint screen and showing a
                // save-complete message; neither happens when the session has no view.
                if (l.closeAfterSave) {
                    AppSession.ArtworkView view = l.session.listener;
                    if (view != null) {
                        ((ArtworkErrorView)view).fragment.finishPaint();
                    }
                } else {
                    AppSession.ArtworkView view = l.session.listener;
                    if (view != null) {
                        String msg = l.context.getString(R.string.message_file_save_complete);
                        ((ArtworkErrorView)view).showMessage(msg);
                    }
                }
            } else {
                SaveFileListener l1 = listener;
                String msg = errorMessage;
                // Failures are shown only if the session has a view attached; otherwise the error
                // is dropped.
                AppSession.ArtworkView view = ((SaveFileCallback)l1).session.listener;
                if (view != null) {
                    ((ArtworkErrorView)view).showError(msg);
                }
            }
        }
    }

    public interface SaveFileListener {

    }
}
