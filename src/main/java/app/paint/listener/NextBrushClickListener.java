/*
 * Moves the checked brush one place down the palette list, keeps the checkmark on it, and then
 * updates the move buttons.
 */
package app.paint.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

public class NextBrushClickListener implements
View.OnClickListener {

    public final BrushPalette palette;

    public NextBrushClickListener(BrushPalette palette) {
        this.palette = palette;
    }
    @Override
    public void onClick(View v) {
        int index = BrushPalette.peekCurrentListView(this.palette)
                .getCheckedItemPosition();
        // The last position cannot move further; e.g. with 5 brushes, index 4 skips the move but
        // still updates the buttons.
        if (index != BrushPalette.peekBrushAdapter(this.palette).getCount() - 1) {
            BrushPalette.peekBrushAdapter(this.palette)
            .moveBrush(index, false);
            // The check follows the brush to index+1 so the same brush stays selected.
            BrushPalette.peekCurrentListView(this.palette)
            .setItemChecked(index + 1, true);
        }
        this.palette.updateMoveButtons();
    }
}
