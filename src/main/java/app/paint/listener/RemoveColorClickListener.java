/*
 * Removes the checked favorite color when initialFlag is set. It unchecks the color, disables the
 * remove button and deletes the color from the adapter, then saves the list and notifies the
 * handler. When the flag is clear, a click does nothing.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BrushPaletteHandler;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

public class RemoveColorClickListener implements View.OnClickListener {
    public RemoveColorClickListener(final BrushPalette palette) {
        this.palette = palette;
    }

    public final BrushPalette palette;

    @Override
    public void onClick(View v) {

        if (palette.initialFlag) {
            // The position is read before the item is unchecked, since unchecking changes what
            // getCheckedItemPosition reports.
            int position = palette.mGridViewFavoriteColors.getCheckedItemPosition();
            palette.mGridViewFavoriteColors.setItemChecked(position, false);
            palette.mImageButtonRemoveColor.setEnabled(false);
            palette.favoriteColorAdapter.removeAt(position);
            // The list is saved after the removal, so the file and the handler both get the
            // shortened list.
            FileUtils.saveFavoriteColors(palette.getContext(), palette.favoriteColorAdapter.getColors(), palette.reserved);
            ((BrushPaletteHandler) palette.listener).onFavoriteColorsChanged(palette.favoriteColorAdapter.getColors());
        }
    }
}
