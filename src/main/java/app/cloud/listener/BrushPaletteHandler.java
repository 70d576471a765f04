package app.cloud.listener;

import android.graphics.Color;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

import java.util.List;

/**
 * The brush palette's listener: keeps the paint fragment's brush shortcuts in step with the
 * palette and opens the fragment's dialogs for it.
 */
public class BrushPaletteHandler implements BrushPalette.OnBrushPaletteListener {

    public final PaintFragment fragment;

    public BrushPaletteHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A brush was chosen or added: the shortcut shows its width and opacity.
     */
    public void notifyBrushChanged(Brush brush) {
        fragment.mBrushShortcut.setWidth((int) brush.mR);
        fragment.mBrushShortcut.setAlpha((int) (brush.mOpaque * 100));
        fragment.updateBrushShortcut(fragment.mCanvasView.getCurrentToolType());
    }

    /**
     * The brush draws with the colour (0) or clears to transparency (1); the shortcut's colour
     * shows which.
     */
    public void setBrushDraw(int mode) {
        if (mode == 1) {
            fragment.mBrushShortcut.setColor(Color.TRANSPARENT);
        } else {
            fragment.mBrushShortcut.setColor(fragment.mBrushPalette.getColor());
        }
    }

    /**
     * The palette's favourite colours changed: the shortcut's colour list shows them too.
     */
    public void onFavoriteColorsChanged(List<Integer> colors) {
        fragment.mBrushShortcut.mSmartColorPicker.paletteAdapter.clear();
        fragment.mBrushShortcut.mSmartColorPicker.paletteAdapter.addAll(colors);
        fragment.mBrushShortcut.mSmartColorPicker.paletteAdapter.notifyDataSetChanged();
    }
}
