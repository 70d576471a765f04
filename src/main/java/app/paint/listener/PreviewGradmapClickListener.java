/*
 * Handles the click that switches the filter panel to the gradient map. It selects the gradient
 * map filter, previews the pattern currently chosen in its spinner, and shows panel child 14.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * Selects the gradient map, previews the pattern chosen in its spinner and shows panel child 14.
 */
public class PreviewGradmapClickListener implements View.OnClickListener {
    public final BreakingPanel panel;

    public PreviewGradmapClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Must be set before the preview, because GradmapSpinnerListener ignores spinner
        // selections unless the filter type is GRADMAP.
        panel.filterType = BreakingPanel.FilterType.GRADMAP;
        // Uses the spinner's current position, so the preview matches the pattern the spinner
        // shows.
        PaintActivity.nFilterGradMapPreview(panel.gradmapPatternSpinner.getSelectedItemPosition());
        panel.setDisplayedChild(14);
        // The canvas is only redrawn when the panel has a listener attached.
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
