/*
 * Moves the checked brush one place up the palette list, keeps it checked, and then updates the
 * move buttons.
 */
package app.paint.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

public class PrevBrushClickListener implements
View.OnClickListener {

    public final BrushPalette palette;
    public PrevBrushClickListener(BrushPalette palette) {
        this.palette = palette;
    }
    @Override
    public void onClick(View v) {
        int index = BrushPalette.peekCurrentListView(this.palette)
                .getCheckedItemPosition();
        // Index 0 is already first, so only the button state is refreshed.
        if (index != 0) {
            BrushPalette.peekBrushAdapter(this.palette)
            .moveBrush(index, true);
            // Checking index-1 keeps the moved brush selected.
            BrushPalette.peekCurrentListView(this.palette)
            .setItemChecked(index - 1, true);
        }
        this.palette.updateMoveButtons();
    }
}
