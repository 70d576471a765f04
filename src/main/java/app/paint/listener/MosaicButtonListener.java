package app.paint.listener;

import android.view.View;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * Selects the mosaic filter, previews it with the current seek bar value and shows panel child 5.
 */
public class MosaicButtonListener implements View.OnClickListener {
    public MosaicButtonListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public final BreakingPanel panel;

    @Override
    public void onClick(View v) {
        panel.filterType = BreakingPanel.FilterType.MOSAIC;

        // Apply the preview
        int progress = panel.mosaicSeekBar.getProgress();
        // The progress is offset by 2 here, as the mosaic seek listener does before the
        // same call.
        PaintActivity.nFilterMosaicPreview(progress + 2);

        // Switch view
        panel.setDisplayedChild(5);
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }
}
