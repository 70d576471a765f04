/*
 * On release, passes the slider's value as a rotation to BreakingPanel.rotateMaterialAsync; moves
 * during the drag do nothing.
 */
package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class PanelSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public PanelSeekListener(BreakingPanel panel) {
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
        // The raw progress is used as the rotation, with no offset or scaling.
        int rotation = seekBar.getProgress();
        BreakingPanel.rotateMaterialAsync(panel, rotation);
    }
}
