/*
 * Applies the chromatic aberration preview when the user lets go of the seek bar. It sends the X
 * and Y offsets to native code, then asks the panel's handler to redraw the canvas. Moving or
 * grabbing the bar does nothing.
 */
package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class ChromaticAberrationCommitSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public ChromaticAberrationCommitSeekListener(BreakingPanel panel) {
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
        // Both bars are read here, not only the one that was released, so the preview always gets
        // the current X and Y pair.
        PaintActivity.nFilterChromaticAberrationPreview(panel.chromaticXSeekBar.getProgress(), panel.chromaticYSeekBar.getProgress());
        // Without a listener the preview is still applied, just without refreshing the
        // canvas.
        if(panel.listener != null){
            ((BreakingPanelHandler)panel.listener).refreshCanvas();
        }
    }
}
