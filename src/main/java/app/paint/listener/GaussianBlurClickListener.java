/*
 * Switches the BreakingPanel into Gaussian blur mode. It records the filter type, starts a native
 * preview at the seek bar's current strength, shows child view 4, and redraws through the handler
 * when one is attached.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class GaussianBlurClickListener implements View.OnClickListener {
    public final BreakingPanel panel;

    public GaussianBlurClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View gaussianButton) {
        panel.filterType = BreakingPanel.FilterType.GAUSSIAN_BLUR;
        // Previewing with the current seek bar value makes the canvas match the slider as soon as
        // the blur screen opens.
        PaintActivity.nFilterGaussPreview(panel.gaussSeekBar.getProgress());
        // パネルをガウスぼかし編集画面に移行させる
        panel.setDisplayedChild(4);
        // 変化が生じたことを通知する
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
