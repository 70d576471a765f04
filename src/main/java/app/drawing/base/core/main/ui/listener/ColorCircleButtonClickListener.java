package app.drawing.base.core.main.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * Shows the colour circle (child 0 of the colour mode animator) instead of the favourite colours.
 */
public class ColorCircleButtonClickListener implements View.OnClickListener {

    public final BrushPalette palette;

    public ColorCircleButtonClickListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onClick(View v) {
        palette.mViewAnimatorColorMode.setDisplayedChild(0);
        palette.mImageButtonColorCircle.setSelected(true);
        palette.mImageButtonColorPalette.setSelected(false);
    }
}
