/*
 * Selects the monochrome filter. It records the filter type, runs the native monochrome preview
 * and asks the handler, when one is set, to redraw the canvas.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class MonochromeButtonListener implements View.OnClickListener {
    public MonochromeButtonListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onClick(View v) {
        // No slider value or panel child switch is involved, so the panel keeps its current page.
        panel.filterType = BreakingPanel.FilterType.MONOCHROME;

        // Apply the preview
        PaintActivity.nFilterMonoPreview();

        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
