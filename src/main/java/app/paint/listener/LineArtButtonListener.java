/*
 * Selects the line art filter. It records the filter type and passes the shadow, halftone and
 * highlight slider values to the native line preview. It then shows panel child 6 and asks the
 * handler to redraw.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class LineArtButtonListener implements View.OnClickListener {
    public LineArtButtonListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onClick(View v) {
        panel.filterType = BreakingPanel.FilterType.LINE_ART;

        // Apply the preview
        int shadeProgress     = panel.lineartShadowSeekBar.getProgress();
        int halftoneProgress  = panel.lineartHalftoneSeekBar.getProgress();
        int highlightProgress = panel.lineartHighlightSeekBar.getProgress();
        // The three values go unchanged in the order shadow, halftone, highlight, which must match
        // the native call's parameter order.
        PaintActivity.nFilterLinePreview(shadeProgress, halftoneProgress, highlightProgress);

        // Switch view
        panel.setDisplayedChild(6);
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
