/*
 * On click, shows a single-choice list of comic guide templates taken from a string array, with
 * the first entry preselected. On OK, the chosen index is passed to
 * ComicGuideSettingDialogFragment.applyTemplate for the owning dialog. Cancel changes nothing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.dialog.ComicGuideSettingDialogFragment;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class ComicGuideChoiceListener implements View.OnClickListener {
    public final ComicGuideSettingDialogFragment dialog;

    public ComicGuideChoiceListener(ComicGuideSettingDialogFragment comicGuideSettingDialogFragment) {
        dialog = comicGuideSettingDialogFragment;
    }

    @Override
    public void onClick(View view) {
        String[] templates = dialog.getResources().getStringArray(R.array.spinner_comic_guide_setting_values);
        // A one-element list holds the selection, because the anonymous listeners can capture only
        // final variables. It starts at 0 to match the preselected item.
        final List<Integer> selection = new ArrayList<>();
        selection.add(0);

        new AlertDialog.Builder(dialog.getActivity())
                .setTitle(dialog.getString(R.string.canvas_size))
                .setSingleChoiceItems(templates, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The list is cleared and refilled, so it always holds exactly the latest
                        // tapped position.
                        selection.clear();
                        selection.add(i);
                    }
                })
                .setPositiveButton(dialog.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The selection always holds one element here. The check only guards the
                        // get call.
                        if (!selection.isEmpty()) {
                            ComicGuideSettingDialogFragment.applyTemplate(ComicGuideChoiceListener.this.dialog, selection.get(0));
                        }
                    }
                })
                .setNegativeButton(dialog.getString(R.string.cancel), null)
                .show();
    }
}
