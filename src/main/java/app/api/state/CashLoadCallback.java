package app.api.state;

import android.content.Context;

import app.net.task.FileResultTask;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

import java.io.File;

/**
 * Ends a restart from the backup copy: once cash.mdp is on the canvas the copy is removed (a
 * server artwork keeps it as its working copy tmp.mdp), the session is stored and the canvas
 * shown.
 */
public class CashLoadCallback implements FileResultTask.ResultListener {

    public final AppSession session;
    public final Context context;

    public CashLoadCallback(AppSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void onSuccess(String fileName) {
        String tmpDir = context.getFilesDir().toString() + "/tmp/";
        PaintActivity.nPushEmptyUndo();
        if (!session.artwork.local) {
            FileUtils.copyFile(tmpDir, tmpDir, fileName, "tmp.mdp");
            session.artwork.tempFileName = "tmp.mdp";
            session.updateTempFile();
        } else {
            PaintActivity.nClearArtworkInfo();
        }
        new File(tmpDir, fileName).delete();
        ArtworkInfo artwork = session.artwork;
        artwork.restarted = false;
        artwork.restored = true;
        artwork.savedTime = System.currentTimeMillis();
        session.save(context);
        if (session.listener != null) {
            session.listener.showContent();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        session.artwork.restarted = false;
        if (session.listener != null) {
            session.listener.showContent();
            session.listener.showError(errorMessage);
        }
    }
}
