/*
 * Updates the mosaic preview when the user releases the slider. The progress plus two goes to
 * native code on the UI thread, and then the handler redraws the canvas.
 */
package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class MosaicSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public MosaicSeekListener(BreakingPanel panel) {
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
        int progress = panel.mosaicSeekBar.getProgress();
        // The offset of two turns slider 0 into a mosaic value of 2 and slider 10 into 12. The
        // mosaic button adds the same offset, so both paths give the same preview.
        PaintActivity.nFilterMosaicPreview(progress + 2);
        ((BreakingPanelHandler) panel.listener).refreshCanvas();
    }
}
