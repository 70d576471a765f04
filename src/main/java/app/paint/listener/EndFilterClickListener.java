/*
 * Leaves filter mode: native code is told to end it, and the panel's filter type is reset to NONE
 * so later panel logic sees no active filter. The handler is then asked to redraw.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class EndFilterClickListener implements View.OnClickListener {
    public final BreakingPanel panel;

    public EndFilterClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View finisher) {
        // Native mode ends before the type is reset, and the redraw is skipped when no listener is
        // attached.
        PaintActivity.nEndFilterMode();
        this.panel.filterType = BreakingPanel.FilterType.NONE;

        // 変化が生じたことを通知する
        if (this.panel.listener != null) {
            ((BreakingPanelHandler) this.panel.listener).refreshCanvas();
        }
    }
}
