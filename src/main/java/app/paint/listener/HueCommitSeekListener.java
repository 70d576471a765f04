package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class HueCommitSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public HueCommitSeekListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    /**
     * On release the current H, S and V progress go together to the preview, then the canvas
     * is refreshed through the panel's handler.
     */
    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        PaintActivity.nFilterHuePreview(panel.hueHSeekBar.getProgress(), panel.hueSSeekBar.getProgress(), panel.hueVSeekBar.getProgress());
        ((BreakingPanelHandler)panel.listener).refreshCanvas();
    }
}
