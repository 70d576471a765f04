/*
 * Sets the brush opacity from its seek bar only when a drag ends, then redraws the preview;
 * progress during the drag is ignored.
 */
package app.dialog;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class OpacitySeekBarListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BrushSettingsDialog owner;
    public OpacitySeekBarListener(BrushSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // Progress 80 becomes 0.8f.
        owner.brush.mOpaque = owner.opaqueBar.getProgress() / 100f;
        owner.refreshPreview();
    }
}
