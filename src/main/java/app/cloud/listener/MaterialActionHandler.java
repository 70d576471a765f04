package app.cloud.listener;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.MaterialPalette;

/**
 * The material palette's listener: names the paint fragment the palette acts on.
 */
public class MaterialActionHandler implements MaterialPalette.MaterialPaletteListener {

    public final PaintFragment paintFragment;

    public MaterialActionHandler(PaintFragment paintFragment) {
        this.paintFragment = paintFragment;
    }
}
