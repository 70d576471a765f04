/*
 * Opens the color picker for the text fill color of a TextToolDialog. It marks the fill as the
 * pick target and preselects the current fill color.
 */
package app.dialog;

import android.app.DialogFragment;
import android.view.View;

public class ForegroundColorClickListener implements View.OnClickListener {

    public final TextToolDialog owner;

    public ForegroundColorClickListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.textEdit.clearFocus();
        owner.rotateEdit.clearFocus();
        // Makes the owner's onColorPicked write to the fill color instead of the edge color.
        owner.foregroundTarget = true;
        DialogFragment colorPickerDialog = ColorPickerDialog.newInstance(owner.foregroundColor);
        colorPickerDialog.setTargetFragment(owner, 0x0);
        colorPickerDialog.show(owner.getFragmentManager(), "");
    }
}
