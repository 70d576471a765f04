/*
 * Opens a color picker seeded with the canvas dialog's current background color, with that dialog
 * set as the picker's target fragment.
 */
package app.dialog;

import android.app.DialogFragment;
import android.view.View;

public class ColorPickerOpenListener implements View.OnClickListener {
    public final CreateCanvasDialog owner;

    public ColorPickerOpenListener(CreateCanvasDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DialogFragment dialog = ColorPickerDialog.newInstance(owner.bgColor);
        dialog.setTargetFragment(owner, 0);
        dialog.show(owner.getFragmentManager(), "");
    }
}
