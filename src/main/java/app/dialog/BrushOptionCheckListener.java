/*
 * Writes the switch state into the option before the dialog applies the options and redraws the
 * preview, so the preview shows the new value.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.api.state.BrushOption;

/**
 * An on/off option of the script brush being edited: checked is 1, unchecked 0.
 */
public class BrushOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BrushSettingsDialog owner;
    public final BrushOption option;

    public BrushOptionCheckListener(BrushSettingsDialog owner, BrushOption option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored as an int, so on/off options share the value field of valued ones.
        option.value = isChecked ? 1 : 0;
        owner.applyOptions();
        owner.refreshPreview();
    }
}
