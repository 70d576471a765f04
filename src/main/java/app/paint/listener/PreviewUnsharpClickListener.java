/*
 * Handles the click that switches the filter panel to the unsharp mask. It selects the unsharp
 * mask filter, previews it from the current positions of its two bars, and shows panel child 13.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * Selects the unsharp mask, previews it from its two bars and shows panel child 13.
 */
public class PreviewUnsharpClickListener implements View.OnClickListener {
    public final BreakingPanel panel;

    public PreviewUnsharpClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.filterType = BreakingPanel.FilterType.UNSHARP_MASK;
        // The first bar's progress goes through panel.sliderToValue before reaching the engine,
        // while the amount bar's progress is passed unchanged.
        PaintActivity.nFilterUnsharpMaskPreview(panel.sliderToValue(panel.unsharpMaskArSeekBar.getProgress()),
                panel.unsharpMaskAmountSeekBar.getProgress());
        panel.setDisplayedChild(13);
        // The canvas is only redrawn when the panel has a listener attached.
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
