/*
 * Updates the brush's minimum width from its seek bar when a drag ends, then refreshes the
 * preview.
 */
package app.dialog;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

public class MinWidthSeekBarListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BrushSettingsDialog owner;

    public MinWidthSeekBarListener(BrushSettingsDialog owner) {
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
        // Progress 35 becomes 0.35f; the float divisor keeps integer division from turning it into
        // 0.
        owner.brush.mMinR = owner.minWidthBar.getProgress() / 100f;
        owner.refreshPreview();
    }
}
