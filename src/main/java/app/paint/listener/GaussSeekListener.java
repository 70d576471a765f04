/*
 * Runs a Gaussian blur preview when the user releases the slider; moving the thumb does nothing.
 * The value is read on the UI thread. The native preview then runs in a ProgressDialogTask's
 * background step. Finally, onPostExecute finishes the task and asks the handler to redraw.
 */
package app.paint.listener;

import app.net.task.ProgressDialogTask;
import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

public class GaussSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public GaussSeekListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // The value is read before the task starts and kept in a final local, so the background
        // step uses the value at release.
        final int progress = panel.gaussSeekBar.getProgress();
        new ProgressDialogTask((android.app.Activity)panel.getContext(), R.string.message_processing) {
            @Override
            public Void doInBackground(Void... unused) {
                // The progress is offset by one, so a slider at 0 passes 1 and a slider at 9
                // passes 10.
                PaintActivity.nFilterGaussPreview(progress + 1);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                // finishTask is called before the canvas is refreshed with the new preview.
                super.finishTask(unused);
                ((BreakingPanelHandler) panel.listener).refreshCanvas();
            }
        }.execute();
    }
}
