/*
 * Drives the unsharp mask Ar control on a platform SeekBar. While it is dragged, only the text
 * shows the converted value. On release the value is converted again and sent with the amount
 * bar's raw progress to the native preview, and the canvas is refreshed if a handler is set.
 */
package app.paint.listener;

import android.widget.SeekBar;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class UnsharpMaskSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public UnsharpMaskSeekBarListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        double value = BreakingPanel.convertSliderValue(panel, progress);
        panel.unsharpMaskArText.setText(String.valueOf(value));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release the value is worked out again from the Ar bar itself, instead of reusing the
        // last onProgressChanged result.
        double value = panel.sliderToValue(panel.unsharpMaskArSeekBar.getProgress());
        panel.unsharpMaskArText.setText(String.valueOf(value));
        PaintActivity.nFilterUnsharpMaskPreview(value, panel.unsharpMaskAmountSeekBar.getProgress());
        if(panel.listener != null){
            ((BreakingPanelHandler)panel.listener).refreshCanvas();
        }
    }
}
