package app.paint.listener;

import android.view.View;
import android.widget.AdapterView;

import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * The gradient map's pattern spinner: the chosen pattern, by its position, is previewed.
 */
public class GradmapSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BreakingPanel panel;

    public GradmapSpinnerListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only while the gradient map is the chosen filter; filling the spinner also selects.
        if (panel.filterType != BreakingPanel.FilterType.GRADMAP) {
            return;
        }
        PaintActivity.nFilterGradMapPreview(position);
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
