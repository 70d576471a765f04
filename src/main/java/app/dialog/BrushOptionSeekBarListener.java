/*
 * Only the end of a drag changes the option; progress and touch-start events are ignored, so the
 * brush is applied and the preview redrawn once per drag, not once per step.
 */
package app.dialog;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

import app.api.state.BrushOption;

/**
 * A valued option of the script brush being edited; applied when the drag ends.
 */
public class BrushOptionSeekBarListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BrushSettingsDialog owner;
    public final BrushOption option;

    public BrushOptionSeekBarListener(BrushSettingsDialog owner, BrushOption option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // The bar's final progress becomes the option value as it is, with no scaling.
        option.value = seekBar.getProgress();
        owner.applyOptions();
        owner.refreshPreview();
    }
}
