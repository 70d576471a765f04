package app.drawing.base.core.main.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * Shows the favourite colours (child 1 of the colour mode animator) instead of the colour circle.
 */
public class ColorPaletteButtonClickListener implements View.OnClickListener {

    public final BrushPalette palette;

    public ColorPaletteButtonClickListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onClick(View v) {
        palette.mViewAnimatorColorMode.setDisplayedChild(1);
        palette.mImageButtonColorCircle.setSelected(false);
        palette.mImageButtonColorPalette.setSelected(true);
    }
}
