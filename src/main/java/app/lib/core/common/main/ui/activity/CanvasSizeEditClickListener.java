package app.lib.core.common.main.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;
import com.simpledraw.tool.R;

/**
 * "Change" of the paper size: the presets in a list; the one picked fills the sizes and is kept
 * for the next new comic when painting starts.
 */
public class CanvasSizeEditClickListener implements View.OnClickListener {

    public final ComicCreateActivity activity;

    public CanvasSizeEditClickListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setItems(R.array.spinner_comic_paper_size_values, (dialog, which) -> {
                    activity.comicIndex = which;
                    ComicCreateActivity.selectPaperPreset(activity, which);
                })
                .show();
    }
}
