package app.paint.listener;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

/**
 * The layer opacity panel's bar, in percent: a move by the user sets the active layer's alpha
 * (0 to 255) and redraws the canvas.
 */
public class LayerAlphaSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final BreakingPanel panel;

    public LayerAlphaSeekListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        // The panel sets the bar from the layer when it opens; only the user's moves are written.
        if (!fromUser) {
            return;
        }
        PaintActivity.nSetLayerAlpha(PaintActivity.nGetActiveLayer(), Math.round(progress * 255 / 100f));
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {

    }
}
