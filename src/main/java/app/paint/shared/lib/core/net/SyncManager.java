package app.paint.shared.lib.core.net;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiRequestTask;
import app.net.task.BrushSyncTask;

import com.brivoro.android.paint.tablet.model.Brush;

import java.util.List;

/**
 * Fetches the brush sets stored on the drive API (the default set, or the user's own). The
 * result goes to brushListener as it is when the answer arrives, so a screen that leaves clears
 * it and hears nothing.
 */
public class SyncManager {

    public static final SyncManager instance = new SyncManager();

    public BrushSyncTask.BrushSyncListener brushListener;
    public ApiRequestTask.ResponseCallback materialsListener;
    public BrushSyncTask brushTask;

    public void syncBrushes(Context context, BrushSyncTask.BrushSyncListener listener, String url) {
        brushListener = listener;
        brushTask = new BrushSyncTask(new BrushSyncTask.BrushSyncListener() {
            @Override
            public void onSyncResult(List<Brush> brushes, List<Brush> erasers) {
                if (brushListener != null) {
                    brushListener.onSyncResult(brushes, erasers);
                }
            }

            @Override
            public void onFailure(String message) {
                if (brushListener != null) {
                    brushListener.onFailure(message);
                }
            }
        });
        brushTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url);
    }
}
