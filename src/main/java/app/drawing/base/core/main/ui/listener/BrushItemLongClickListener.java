package app.drawing.base.core.main.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.cloud.listener.BrushPaletteHandler;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * A long press on a row of the brush list: checks and applies that brush and opens its settings
 * dialog.
 */
public class BrushItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final BrushPalette palette;

    public BrushItemLongClickListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        palette.mListViewBrush.setItemChecked(position, true);
        palette.applyBrush(palette.getCurrentBrush());
        if (palette.listener != null) {
            ((BrushPaletteHandler) palette.listener).fragment
                    .openBrushDialog(position, palette.getCurrentBrush());
        }
        return true;
    }
}
