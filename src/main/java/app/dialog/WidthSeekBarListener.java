/*
 * Sets the brush width straight from its seek bar's progress when a drag ends, then refreshes the
 * preview; intermediate progress is ignored.
 */
package app.dialog;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class WidthSeekBarListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BrushSettingsDialog owner;
    public WidthSeekBarListener(BrushSettingsDialog owner) {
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
        // No scaling here, unlike opacity and minimum width: progress 12 gives mR 12.
        owner.brush.mR = owner.widthBar.getProgress();
        owner.refreshPreview();
    }
}
