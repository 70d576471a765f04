package app.paint.listener;

import android.graphics.drawable.ColorDrawable;

import app.color.picker.event.ColorPickerCallback;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * ブラシパレットの色選択の結果を受け取る処理<br>
 * 
 */
public class ColorPickerListener implements ColorPickerCallback {

    public final BrushPalette palette;

    public ColorPickerListener(BrushPalette palette) {
        this.palette = palette;
    }

    /**
     * The start of a drag leaves any preview in the foreground view as it is.
     */
    @Override
    public void onDragStart() {
        // 何もしない
    }

    /**
     * A long-click only previews the color in the foreground view; the brush color changes in
     * onDragEnd.
     */
    @Override
    public void onColorChanged(int color,
            float[] hsvColor, boolean isLongClick) {
        // 選択された色について示しておく
        if(isLongClick) {
            palette.mImageViewColorForeground.setImageDrawable(
                new ColorDrawable(color));
        }
    }

    @Override
    public void onDragEnd(int color, float[] hsvColor) {
        BrushPalette.updateColor(palette, color, true, false);
    }
}
