package app.paint.core.common.base.ui.listener;

import app.cloud.listener.LayerPaletteHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

/**
 * The layer palette's opacity slider (0-100 %): sets the active layer's alpha (0-255) as the
 * user drags and redraws the canvas when the drag ends.
 */
public class LayerAlphaSeekBarListener implements BrivoroSeekBar.OnSeekBarChangeListener {

    public final LayerPalette palette;

    public LayerAlphaSeekBarListener(LayerPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        palette.mTextLayerAlpha.setText(progress + "%");
        if (!fromUser) {
            return;
        }
        // 50 % gives 127.5, stored as 128.
        PaintActivity.nSetLayerAlpha(PaintActivity.nGetActiveLayer(), Math.round(progress * 255 / 100.0f));
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        if (palette.listener != null) {
            ((LayerPaletteHandler) palette.listener).updateCanvas();
        }
    }
}
