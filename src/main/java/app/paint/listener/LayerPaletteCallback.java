/*
 * Holds the LayerPalette it was built for and implements LayerPaletteListener without declaring
 * any methods of its own.
 */
package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.widget.LayerPalette.LayerPaletteListener;

import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

public class LayerPaletteCallback implements LayerPaletteListener {

    public final LayerPalette palette;

    public LayerPaletteCallback(LayerPalette palette) {
        this.palette = palette;
    }
    
}
