/*
 * Shows a list dialog of the canvas size presets from a string array. Picking one stores its
 * position on the activity and applies it through selectCanvasPreset.
 */
package app.client.common.shared.core.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.simpledraw.tool.R;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * "Change" of the canvas size on the new comic screen: picks one of the size presets.
 */
public class CanvasSizeClickListener implements View.OnClickListener {

    public final ComicProjectCreateActivity activity;

    public CanvasSizeClickListener(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing the dialog without a choice leaves presetIndex and the canvas unchanged.
        new AlertDialog.Builder(activity)
                .setItems(R.array.spinner_comic_cloud_paper_size_values, (dialog, which) -> {
                    // The position indexes the same array the dialog listed; for example, the
                    // third entry gives 2, which CompleteClickListener later saves as the
                    // preferred preset.
                    activity.presetIndex = which;
                    ComicProjectCreateActivity.selectCanvasPreset(activity, which);
                })
                .show();
    }
}
