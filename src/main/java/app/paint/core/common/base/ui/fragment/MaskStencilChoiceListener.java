package app.paint.core.common.base.ui.fragment;

import android.content.DialogInterface;

import app.cloud.listener.LayerPaletteHandler;

import java.util.List;

/**
 * Remembers the tapped choice of the mask/stencil dialog (0 none, 1 mask, 2 stencil) in the
 * selection list that the dialog's OK button reads.
 */
public class MaskStencilChoiceListener implements DialogInterface.OnClickListener {

    public final LayerPaletteHandler handler;
    public final List<Integer> selection;

    public MaskStencilChoiceListener(LayerPaletteHandler handler, List<Integer> selection) {
        this.handler = handler;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selection.clear();
        selection.add(which);
    }
}
