package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

/**
 * Rotates the material on release, passing the seek bar progress as the rotation; changes during
 * the drag are ignored.
 */
public class PanelSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public PanelSeekListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onSeekBarStartTrackingTouch(BrivoroSeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onSeekBarProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onSeekBarStopTrackingTouch(BrivoroSeekBar seekBar) {
        int rotation = seekBar.getProgress();
        BreakingPanel.rotateMaterialAsync(panel, rotation);
    }
}
