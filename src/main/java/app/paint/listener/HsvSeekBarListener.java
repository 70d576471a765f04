/*
 * Applies the HSV preview only when the user lifts a finger from one of the panel's hue,
 * saturation or value seek bars, so dragging does not call native code on every step.
 */
package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class HsvSeekBarListener implements BrivoroSeekBar.OnSeekBarChangeListener {

    /**
     * Panel giving access to all three seek bars, which are read together whichever bar fired.
     */
    public final BreakingPanel panel;

    public HsvSeekBarListener (BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar buttonView,
            int progressValue,
            boolean isChecked) {
        // noop
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
        // noop
    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // All three current values are sent together and the canvas is then redrawn. The panel's
        // listener must be a BreakingPanelHandler at this point.
        PaintActivity.nFilterHuePreview(panel.hueHSeekBar.getProgress(),
                panel.hueSSeekBar.getProgress(),
                panel.hueVSeekBar.getProgress());
        // 変化が生じたことを通知する
        ((BreakingPanelHandler) panel.listener).refreshCanvas();
    }
}
