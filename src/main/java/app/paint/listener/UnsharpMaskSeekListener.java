/*
 * Applies the unsharp mask preview when the user releases a seek bar, and nothing happens during
 * the drag. The Ar position is converted through the panel's sliderToValue and sent with the
 * amount progress, then the canvas is refreshed.
 */
package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class UnsharpMaskSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public UnsharpMaskSeekListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // Only the Ar position is converted. The amount is passed as its raw progress.
        PaintActivity.nFilterUnsharpMaskPreview(panel.sliderToValue(panel.unsharpMaskArSeekBar.getProgress()), panel.unsharpMaskAmountSeekBar.getProgress());
        // The preview is applied either way; the canvas refresh is skipped when no listener is set.
        if(panel.listener != null){
            ((BreakingPanelHandler)panel.listener).refreshCanvas();
        }
    }
}
