/*
 * Copies the checkbox state into the edited brush's pressure-width flag and redraws the dialog's
 * preview.
 */
package app.dialog;

import android.widget.CompoundButton;

/**
 * Pressure-controlled width of the script brush being edited.
 */
public class PressWidthCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BrushSettingsDialog owner;

    public PressWidthCheckListener(BrushSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.brush.mPressWidth = isChecked;
        // Runs after the flag is set so that the preview is drawn with the new width mode.
        owner.refreshPreview();
    }
}
