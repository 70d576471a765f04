package app.api.state;

import android.content.Context;

import app.net.task.SaveFileTask;

/**
 * The listener of a SaveFileTask: the session whose artwork was saved, the context to store the
 * session in, and whether the artwork is closed once the save is done.
 */
public class SaveFileCallback implements SaveFileTask.SaveFileListener {

    public final AppSession session;
    public final Context context;
    public final boolean closeAfterSave;

    public SaveFileCallback(AppSession session, Context context, boolean closeAfterSave) {
        this.session = session;
        this.context = context;
        this.closeAfterSave = closeAfterSave;
    }
}
