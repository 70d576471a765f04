/*
 * Applies a hue filter preview once the user lets go of any hue seek bar. The hue, saturation and
 * value bars are read together and sent to native code, then the panel's handler redraws the
 * canvas.
 */
package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class HueSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public HueSeekListener(BreakingPanel panel) {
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
        // The refresh that follows casts panel.listener with no null check, so a handler must be
        // attached before any release.
        PaintActivity.nFilterHuePreview(panel.hueHSeekBar.getProgress(), panel.hueSSeekBar.getProgress(), panel.hueVSeekBar.getProgress());
        ((BreakingPanelHandler)panel.listener).refreshCanvas();
    }
}
