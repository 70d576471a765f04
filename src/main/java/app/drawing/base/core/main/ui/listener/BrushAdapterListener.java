package app.drawing.base.core.main.ui.listener;

import app.cloud.listener.BrushPaletteHandler;
import app.drawing.base.core.main.ui.adapter.BrushAdapter;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * The settings button on a row of the brush or eraser list (the list shown): opens that brush's
 * settings dialog, whose result replaces the brush at that position (PaintFragment.onBrushUpdated).
 */
public class BrushAdapterListener implements BrushAdapter.BrushItemListener {

    public final BrushPalette palette;

    public BrushAdapterListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onSettingsClicked(int position) {
        if (palette.listener == null) {
            return;
        }
        ((BrushPaletteHandler) palette.listener).fragment
                .openBrushDialog(position, BrushPalette.peekBrushAdapter(palette).getItem(position));
    }
}
