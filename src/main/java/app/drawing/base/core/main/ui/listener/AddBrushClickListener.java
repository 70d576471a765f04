package app.drawing.base.core.main.ui.listener;

import android.view.View;

import app.cloud.listener.BrushPaletteHandler;
import app.dialog.BrushDialogFragment;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * The brush palette's add button: opens the new brush dialog for the paint fragment, which adds
 * the brush made there to the list shown (PaintFragment.onBrushUpdated).
 */
public class AddBrushClickListener implements View.OnClickListener {

    public final BrushPalette palette;

    public AddBrushClickListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onClick(View v) {
        if (palette.listener == null) {
            return;
        }
        BrushPaletteHandler handler = (BrushPaletteHandler) palette.listener;
        BrushDialogFragment dialog = new BrushDialogFragment();
        dialog.setTargetFragment(handler.fragment, 0);
        dialog.show(handler.fragment.getFragmentManager(), "");
    }
}
