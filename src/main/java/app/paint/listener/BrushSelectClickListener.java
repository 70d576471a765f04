/*
 * Chooses draw mode 0 for the brush on click. If the color selector frame is selected, it first
 * swaps the foreground and background colors; otherwise it deselects the checker pattern. It then
 * sets mode 0 natively and pushes the palette colors to native code. It informs the handler last.
 */
package app.paint.listener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.cloud.listener.BrushPaletteHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

public class BrushSelectClickListener implements View.OnClickListener {
    public BrushSelectClickListener(final BrushPalette palette) {
        this.palette = palette;
    }

    public final BrushPalette palette;

    @Override
    public void onClick(View v) {

        if (palette.mFrameLayoutColorSelector.isSelected()) {
            // The two swatches are repainted with each other's colors before the fields are
            // swapped.
            palette.mImageViewColorForeground.setImageDrawable(new ColorDrawable(palette.backgroundColor));
            palette.mImageViewColorBackground.setImageDrawable(new ColorDrawable(palette.foregroundColor));

            int temp = palette.backgroundColor;
            palette.backgroundColor = palette.foregroundColor;
            palette.foregroundColor = temp;
            // temp holds the old background, which is now the foreground. For example, with
            // foreground red and background blue, the fields end up blue and red and setColor gets
            // blue.
            palette.setColor(temp, false, false);
        } else {
            palette.setCheckerPatternSelected(false);
        }

        PaintActivity.nSetBrushDraw(0);
        palette.updateNativeColors();
        // Only a type 10 brush is re-sent to native code after the color update.
        if (palette.getCurrentBrush().mType == 10) {
            palette.getCurrentBrush().setNative(palette.getContext());
        }
        if (palette.listener != null) {
            ((BrushPaletteHandler) palette.listener).setBrushDraw(0);
        }
    }
}
