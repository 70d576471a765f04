/*
 * Runs the engine's rotate of the pasted material to the given degrees on a background thread,
 * behind ProgressDialogTask's progress dialog. Back on the UI thread it ends the task and then
 * redraws the canvas through the panel's listener.
 */
package app.paint.base.core.main.ui.listener;

import android.app.Activity;

import app.cloud.listener.BreakingPanelHandler;
import app.net.task.ProgressDialogTask;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * Turns the material being pasted to rotation degrees off the UI thread, behind a progress
 * dialog, then redraws the canvas.
 */
public class MaterialRotateTask extends ProgressDialogTask {

    public final BreakingPanel panel;
    public final int rotation;

    public MaterialRotateTask(BreakingPanel panel, Activity activity, int resId, int rotation) {
        super(activity, resId);
        this.panel = panel;
        this.rotation = rotation;
    }

    @Override
    public Void doInBackground(Void... params) {
        PaintActivity.nMaterialPasteRotateTo(rotation);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The task is finished before the redraw is asked for.
        super.finishTask(result);
        // When set, the listener must be a BreakingPanelHandler, or the cast throws.
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
