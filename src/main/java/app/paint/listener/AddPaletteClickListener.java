/*
 * Adds the palette's current foreground color to its favorite colors when the add button is
 * clicked. The palette's initialFlag picks one of two paths. When it is set, the color is
 * reordered inside the favorite grid's adapter, the list is saved and the BrushPaletteHandler is
 * told. When it is clear, the color goes through the palette's addFavoriteColor, either straight
 * into index 0 or into the index the user picks from a two-entry dialog. All state read and
 * written belongs to the BrushPalette given to the constructor.
 */
package app.paint.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.cloud.listener.BrushPaletteHandler;
import app.util.AppSetup;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class AddPaletteClickListener implements View.OnClickListener {
    public AddPaletteClickListener(final BrushPalette palette) {
        this.palette = palette;
    }

    /**
     * Palette whose views, adapter and colors each click reads and changes; it is fixed at
     * construction.
     */
    public final BrushPalette palette;

    @Override
    public void onClick(View v) {

        // Puts the color first in the favorite grid, checks item 0 (the new color) and enables
        // removal, then saves to file before telling the handler.
        if (palette.initialFlag) {
            palette.mGridViewFavoriteColors.setItemChecked(0, true);
            palette.mImageButtonRemoveColor.setEnabled(true);
            palette.favoriteColorAdapter.moveToFront(palette.foregroundColor);
            // The file is written after moveToFront, so it holds the new order, and the same
            // adapter list is then handed to the handler.
            FileUtils.saveFavoriteColors(palette.getContext(), palette.favoriteColorAdapter.getColors(), palette.reserved);
            ((BrushPaletteHandler) palette.listener).onFavoriteColorsChanged(palette.favoriteColorAdapter.getColors());
        } else {
            // マイパレット1に追加
            if (!AppSetup.hasMultiplePalettes(palette.getContext())) {
                // With a single palette there is nothing to choose, so the color goes to index 0,
                // which the toast shows as palette "1".
                palette.addFavoriteColor(0, palette.foregroundColor);
                String temp = palette.getContext().getString(R.string.message_add_complete)
                        + "\n"
                        + palette.getContext().getString(R.string.my_palette_list)
                        + "1";
                Toast.makeText(palette.getContext(), temp, Toast.LENGTH_SHORT).show();
            }
            else{

                // マイパレットの名前を設定
                String[] mypalette_list = {
                        palette.getContext().getString(R.string.my_palette_list) + "1",
                        palette.getContext().getString(R.string.my_palette_list) + "2"
                };

                // A one-element list is used because the anonymous listeners can only capture
                // effectively final locals. It starts at 0 to match the dialog's preselected first
                // entry, so pressing OK without touching the list still adds to palette 1.
                final List<Integer> selected = new ArrayList<>();
                selected.add(0);

                new AlertDialog.Builder(palette.getContext())
                        .setTitle(R.string.palette_add_select)
                        .setSingleChoiceItems(mypalette_list, 0,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // Clearing before adding keeps exactly one entry, the
                                        // user's latest choice.
                                        selected.clear();
                                        selected.add(item);
                                    }
                                })
                        .setPositiveButton(palette.getContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!selected.isEmpty()) {
                                    // 色追加
                                    int selected_no = selected.get(0);
                                    // The dialog index is passed as the palette index, so the
                                    // entry ending in "2" maps to 1.
                                    palette.addFavoriteColor(selected_no, palette.foregroundColor);

                                    Toast.makeText(palette.getContext(), R.string.message_add_complete, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        })
                        .setNegativeButton(palette.getContext().getResources().getString(R.string.cancel),null)
                        .show();
            }
        }
    }
}
