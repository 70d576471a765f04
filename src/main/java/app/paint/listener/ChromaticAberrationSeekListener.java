/*
 * Applies the chromatic aberration preview only when the user releases a seek bar, so no filter
 * work runs during a drag. Both offsets go to native code, followed by a canvas refresh through
 * the panel's handler.
 */
package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class ChromaticAberrationSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public ChromaticAberrationSeekListener(BreakingPanel panel) {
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
        // X and Y are always sent together from the panel's two bars. This works the same
        // whichever bar this listener is attached to.
        PaintActivity.nFilterChromaticAberrationPreview(panel.chromaticXSeekBar.getProgress(), panel.chromaticYSeekBar.getProgress());
        // With no listener attached the preview still runs; only the canvas refresh is
        // skipped.
        if(panel.listener != null){
            ((BreakingPanelHandler)panel.listener).refreshCanvas();
        }
    }
}
