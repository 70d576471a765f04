/*
 * Selects the color inversion filter. It records the filter type, turns on the native inversion
 * preview and asks the handler, when one is set, to redraw the canvas.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class InverseButtonListener implements View.OnClickListener {
    public InverseButtonListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onClick(View v) {
        // No panel child is switched here, so the panel stays on its current page.
        panel.filterType = BreakingPanel.FilterType.COLOR_INVERSE;

        // Apply the preview
        PaintActivity.nSetFilterInverse(true);

        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
