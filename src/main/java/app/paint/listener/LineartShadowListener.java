package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

/**
 * The listener of each of the line art panel's three threshold bars (shadow, halftone,
 * highlight): on release the line art is previewed again from all three.
 */
public class LineartShadowListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public LineartShadowListener(BreakingPanel panel) {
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
        panel.previewLineart();
    }
}
