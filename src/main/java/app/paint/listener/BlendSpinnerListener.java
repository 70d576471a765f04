package app.paint.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.cloud.listener.BreakingPanelHandler;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.simpledraw.tool.R;

/**
 * The layer blend panel's spinner: the chosen entry of spinner_blend_values becomes the active
 * layer's blend mode, with the layer palette's mapping (FileUtils.getActiveLayerBlendPosition is
 * its reverse).
 */
public class BlendSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BreakingPanel panel;

    public BlendSpinnerListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int blend;
        if (position == 17) {
            // Pass-through is for folders only; the spinner goes back to the layer's blend.
            if (!PaintActivity.isThroughBlendAvailable()) {
                Toast.makeText(panel.getContext(), R.string.message_blend_through_validation,
                        Toast.LENGTH_SHORT).show();
                panel.blendSpinner.setSelection(FileUtils.getActiveLayerBlendPosition());
                return;
            }
            blend = 0;
        } else if (position > 2) {
            blend = position + 2;
        } else {
            blend = position + 1;
        }
        PaintActivity.nSetLayerBlend(PaintActivity.nGetActiveLayer(), blend);
        if (panel.listener != null) {
            ((BreakingPanelHandler) panel.listener).refreshCanvas();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
