/*
 * Turns a blend-mode spinner choice into the native blend value for the active layer. When the
 * pass-through entry is not available, it refuses that entry and restores the previous selection.
 */
package app.paint.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.cloud.listener.LayerPaletteHandler;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.simpledraw.tool.R;

/**
 * レイヤーパレットのブレンドモードが選択されたときの処理
 */
public class BlendSelectedListener implements
        AdapterView.OnItemSelectedListener {

    public final LayerPalette palette;
    
    public BlendSelectedListener(LayerPalette palette) {
        this.palette = palette;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {

        // スピナー変更時に呼び出される
        int i;
        // Position 17 is the pass-through entry. When the activity reports it unavailable, a toast
        // is shown and the spinner is reset to the active layer's stored position, so no blend
        // change reaches native code.
        if (!PaintActivity
                .isThroughBlendAvailable()
                && position == 17) {
            // 通過を選択できない状態の場合は禁止する
            Toast.makeText(palette.getContext(),
                    R.string.message_blend_through_validation,
                    Toast.LENGTH_SHORT).show();
            // 前の状態に戻す
            palette.mSpinnerBlend.setSelection(FileUtils.getActiveLayerBlendPosition());
            return;
        } else if (position != 17) {
            // Positions and blend values are offset: positions 0 to 2 map to 1 to 3, and positions
            // 3 and up map to position+2 (3 gives 5), so value 4 is never produced here.
            if (position > 2) {
                i = position + 2;
            } else {
                i = position + 1;
            }
        } else {
            // Pass-through (position 17) maps to value 0.
            i = 0;
        }
        // Applied to whichever layer is active now, then the canvas is redrawn through the
        // palette's handler.
        PaintActivity.nSetLayerBlend(
                PaintActivity
                .nGetActiveLayer(),
                i);
        ((LayerPaletteHandler) this.palette.listener)
                .updateCanvas();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
}
