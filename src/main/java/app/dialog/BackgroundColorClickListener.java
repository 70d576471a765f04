/*
 * Opens the color picker for the text edge color of a TextToolDialog. It marks the edge as the
 * pick target and preselects the current edge color.
 */
package app.dialog;

import android.app.DialogFragment;
import android.view.View;

public class BackgroundColorClickListener implements View.OnClickListener {

    public final TextToolDialog owner;

    public BackgroundColorClickListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.textEdit.clearFocus();
        owner.rotateEdit.clearFocus();
        // Makes the owner's onColorPicked write to the edge color instead of the fill color.
        owner.foregroundTarget = false;
        DialogFragment colorPickerDialog = ColorPickerDialog.newInstance(owner.edgeColor);
        colorPickerDialog.setTargetFragment(owner, 0x0);
        colorPickerDialog.show(owner.getFragmentManager(), "");
    }
}
