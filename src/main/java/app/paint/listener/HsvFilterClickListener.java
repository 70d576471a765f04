/*
 * Switches the BreakingPanel into HSV mode. It records the filter type, previews with the current
 * hue, saturation and value seek bar positions, shows child view 3 and asks the handler to redraw.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * HSVフィルターボタンが押されたときの処理
 */
public class HsvFilterClickListener implements View.OnClickListener {

    public final BreakingPanel panel;

    public HsvFilterClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View hsvButton) {
        this.panel.filterType = BreakingPanel.FilterType.HSV;
        // The three values are passed in H, S, V order from the seek bars' current progress, so
        // whatever the sliders were last left at is used.
        PaintActivity.nFilterHuePreview(panel.hueHSeekBar.getProgress(),
                this.panel.hueSSeekBar.getProgress(),
                this.panel.hueVSeekBar.getProgress());
        // パネルをHSV編集画面に移行させる
        this.panel.setDisplayedChild(3);
        // 変化が生じたことを通知する
        if (this.panel.listener != null) {
            ((BreakingPanelHandler) this.panel.listener).refreshCanvas();
        }
    }
}
