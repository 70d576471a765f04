/*
 * Selects the tone curve filter. It records the filter type, shows panel child 11 and asks the
 * handler to redraw; no native preview call is made here.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class ToneCurveButtonListener implements View.OnClickListener {
    public ToneCurveButtonListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onClick(View v) {
        panel.filterType = BreakingPanel.FilterType.TONE_CURVE;

        // Switch view
        panel.setDisplayedChild(11);
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
