/*
 * Zooms the pasted material when the slider is released, turning the slider's percent value into a
 * factor. The factor is computed on the UI thread. The native zoom then runs in a
 * ProgressDialogTask's background step. Finally, onPostExecute finishes the task and asks the
 * handler to redraw.
 */
package app.paint.listener;

import app.net.task.ProgressDialogTask;
import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

import java.math.BigDecimal;

public class MaterialZoomSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public MaterialZoomSeekListener(BreakingPanel panel) {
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
        // Progress is divided by 100 and set to two decimals rounding half up, so 150 gives 1.50
        // and 5 gives 0.05. An integer divided by 100 always has a terminating decimal, so divide
        // without a scale cannot throw here.
        final BigDecimal zoom = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(100))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        new ProgressDialogTask((android.app.Activity)panel.getContext(), R.string.message_processing) {
            @Override
            public Void doInBackground(Void... unused) {
                PaintActivity.nMaterialPasteZoomTo(zoom.doubleValue(), false);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.finishTask(unused);
                // The handler is checked for null before the redraw, so the zoom still applies
                // when no handler is set.
                if (panel.listener != null) {
                    ((BreakingPanelHandler) panel.listener).refreshCanvas();
                }
            }
        }.execute();
    }
}
