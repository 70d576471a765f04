package app.dialog;

import android.widget.GridView;

import b.g.a.a.d_2;

/**
 * Passes color changes from the dialog's color wheel back to the owning dialog.
 */
public class ColorChangeListener implements d_2 {

    public final ColorPickerDialog owner;

    public ColorChangeListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(int newColor, float[] hsvColors, boolean fromUser) {
        // Only user changes clear the favorite selection and update the seek bars. Colors the
        // dialog itself pushes to the wheel are ignored here.
        if (fromUser) {
            GridView favoriteGrid = owner.favoriteGrid;
            favoriteGrid.setItemChecked(favoriteGrid.getCheckedItemPosition(), false);
            owner.removeButton.setEnabled(false);
            owner.applyColor(newColor);
        }
    }

    @Override
    public void c(int oldColor, float[] hsvColors) {
    }

}
