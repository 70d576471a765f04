/*
 * Two outcomes of the brush sync meet the same paint screen, reached through the session's
 * listener. On a result, a non-empty brush list is written to the "brush_list" and "eraser_list"
 * files and handed to the palette. On both a result and a failure, the screen is restored once its
 * canvas exists. A failure also shows its message.
 */
package app.api.state;

import android.content.Context;

import app.cloud.listener.ArtworkErrorView;
import app.net.task.BrushSyncTask;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;

import java.util.List;

/**
 * The default brush set fetched on the first start of the paint screen: it is stored as the brush
 * and eraser lists and put into the brush palette, and the progress dialog ends.
 */
public class DefaultBrushCallback implements BrushSyncTask.BrushSyncListener {

    public final AppSession session;
    public final Context context;

    public DefaultBrushCallback(AppSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void onSyncResult(List<Brush> brushes, List<Brush> erasers) {
        // An empty brush list writes neither file, so the lists saved before are kept rather than
        // replaced by nothing.
        if (!brushes.isEmpty()) {
            FileUtils.saveBrushList(context, "brush_list", brushes);
            FileUtils.saveBrushList(context, "eraser_list", erasers);
        }
        if (session.listener == null) {
            return;
        }
        // The cast requires the listener to be an ArtworkErrorView, whose fragment field is the
        // paint screen.
        PaintFragment fragment = ((ArtworkErrorView) session.listener).fragment;
        if (!brushes.isEmpty() && fragment.mBrushPalette != null) {
            fragment.onBrushesSynced(brushes, erasers, true);
        }
        // The restore runs even when no brushes came, but only once the canvas view has been made.
        if (fragment.mCanvasView != null) {
            PaintFragment.restoreAfterConnect(fragment);
        }
    }

    @Override
    public void onFailure(String message) {
        if (session.listener == null) {
            return;
        }
        PaintFragment fragment = ((ArtworkErrorView) session.listener).fragment;
        // A failed sync restores the screen the same way before the message is shown.
        if (fragment.mCanvasView != null) {
            PaintFragment.restoreAfterConnect(fragment);
        }
        session.listener.showMessage(message);
    }
}
