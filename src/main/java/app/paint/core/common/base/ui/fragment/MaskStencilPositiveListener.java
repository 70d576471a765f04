/*
 * Applies the mask/stencil dialog's OK button by reading the choice recorded in the shared
 * selection list. The choice is mapped to an engine mask type and applied to the engine's active
 * layer, after which the palette and the canvas are refreshed.
 */
package app.paint.core.common.base.ui.fragment;

import android.content.DialogInterface;

import app.cloud.listener.LayerPaletteHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

import java.util.List;

/**
 * OK of the mask/stencil dialog: makes the active layer a plain layer (choice 0), a mask (1,
 * mask type 0) or a stencil (2, mask type 1).
 */
public class MaskStencilPositiveListener implements DialogInterface.OnClickListener {

    public final LayerPaletteHandler handler;
    public final List<Integer> selection;

    public MaskStencilPositiveListener(LayerPaletteHandler handler, List<Integer> selection) {
        this.handler = handler;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty list means no choice was recorded, so the OK button then changes nothing.
        if (selection.isEmpty()) {
            return;
        }
        int maskType;
        // Only the first element is read; for example, choice 2 gives mask type 1, while choice 0
        // or any unknown value gives -1.
        switch (selection.get(0)) {
            case 1:
                maskType = 0;
                break;
            case 2:
                maskType = 1;
                break;
            default:
                maskType = -1;
                break;
        }
        // Targets the layer that is active when OK is pressed; the palette is refreshed before the
        // canvas is redrawn.
        PaintActivity.nSetLayerMaskType(PaintActivity.nGetActiveLayer(), maskType);
        handler.refreshPalette();
        handler.updateCanvas();
    }
}
