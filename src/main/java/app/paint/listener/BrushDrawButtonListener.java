/*
 * Switches the brush into draw mode 1 on click. It marks the checker pattern as selected, sets the
 * mode in native code and passes the same mode to the handler when one is set.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BrushPaletteHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

public class BrushDrawButtonListener implements View.OnClickListener {
    public BrushDrawButtonListener(final BrushPalette palette) {
        this.palette = palette;
    }

    public final BrushPalette palette;

    @Override
    public void onClick(View v) {
        palette.setCheckerPatternSelected(true);
        // The native mode is set even when there is no listener; only the handler update is
        // skipped.
        PaintActivity.nSetBrushDraw(1);
        if (palette.listener != null) {
            ((BrushPaletteHandler) palette.listener).setBrushDraw(1);
        }
    }
}
