/*
 * Passes a file-result task's outcome to the session's listener, if one is set: on success the
 * listener is cast to ArtworkErrorView and its fragment adds a multi brush from the file name and
 * index; on failure the message is shown.
 */
package app.api.state;

import app.cloud.listener.ArtworkErrorView;
import app.net.task.FileResultTask;

/**
 * Makes a new multi brush of the chosen kind from the canvas picture MultiBrushTask saved.
 */
public class MultiBrushCallback implements FileResultTask.ResultListener {

    public final AppSession session;
    /**
     * Kind of multi brush to make, handed on unchanged with the file name.
     */
    public final int index;

    public MultiBrushCallback(AppSession session, int index) {
        this.session = session;
        this.index = index;
    }

    @Override
    public void onSuccess(String fileName) {
        if (session.listener != null) {
            ((ArtworkErrorView) session.listener).fragment.addMultiBrush(fileName, index);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (session.listener != null) {
            session.listener.showError(errorMessage);
        }
    }
}
