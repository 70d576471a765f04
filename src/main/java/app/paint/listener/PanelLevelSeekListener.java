/*
 * Passes the slider's value to BreakingPanel.applyMaterialZoom when the user releases it; moves
 * during the drag are ignored.
 */
package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class PanelLevelSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public PanelLevelSeekListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int newscale, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // The value comes from the bar that fired the event, with no offset or scaling.
        int newscale = seekBar.getProgress();
        BreakingPanel.applyMaterialZoom(panel, newscale);
    }
}
