/*
 * Color picker callback that forwards user-made wheel changes to its owning ColorPickerDialog.
 * Before the new color is applied to the RGB seek bars, it drops the favorite selection and
 * disables the remove button.
 */
package app.dialog;

import android.widget.GridView;

import app.color.picker.event.ColorPickerCallback;

public class ColorChangeListener implements ColorPickerCallback {

    public final ColorPickerDialog owner;

    public ColorChangeListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onColorChanged(int newColor, float[] hsvColors, boolean fromUser) {
        // Only user-made changes act; calls with fromUser false leave the favorite selection and
        // the seek bars alone.
        if (fromUser) {
            GridView favoriteGrid = owner.favoriteGrid;
            favoriteGrid.setItemChecked(favoriteGrid.getCheckedItemPosition(), false);
            owner.removeButton.setEnabled(false);
            owner.applyColor(newColor);
        }
    }

    @Override
    public void onDragEnd(int oldColor, float[] hsvColors) {
    }

}
