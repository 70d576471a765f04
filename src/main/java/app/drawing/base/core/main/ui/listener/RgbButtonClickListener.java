package app.drawing.base.core.main.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * Opens the RGB popup under the RGB button, its sliders set to the foreground colour. Moving a
 * slider sets the colour (BrushPalette.onProgressChanged).
 */
public class RgbButtonClickListener implements View.OnClickListener {

    public final BrushPalette palette;

    public RgbButtonClickListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onClick(View v) {
        int color = palette.getColor();
        palette.redSeekBar.setProgress(Color.red(color));
        palette.greenSeekBar.setProgress(Color.green(color));
        palette.blueSeekBar.setProgress(Color.blue(color));
        palette.rgbPopupWindow.showAsDropDown(palette.mImageButtonRgb);
    }
}
