/*
 * Selects the chromatic aberration filter. It records the filter type, runs the native preview
 * with the current X and Y slider values, shows panel child 12 and asks the handler to redraw the
 * canvas.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class ChromaticAberrationButtonListener implements View.OnClickListener {
    public ChromaticAberrationButtonListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onClick(View v) {
        panel.filterType = BreakingPanel.FilterType.CHROMATIC_ABERRATION;

        // Apply the preview
        int progressX = panel.chromaticXSeekBar.getProgress();
        int progressY = panel.chromaticYSeekBar.getProgress();
        // Both slider values go to native code as they are, with none of the offsets the mosaic
        // and Gauss previews add.
        PaintActivity.nFilterChromaticAberrationPreview(progressX, progressY);

        // Switch view
        panel.setDisplayedChild(12);
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
