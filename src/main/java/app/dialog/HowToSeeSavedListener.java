package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.util.FileUtils;

import com.simpledraw.tool.R;

/**
 * "Where are the saved files?" in the export dialog: tells the folder the pictures are saved in.
 */
public class HowToSeeSavedListener implements View.OnClickListener {

    public final DraftExportDialog dialog;

    public HowToSeeSavedListener(DraftExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(dialog.getActivity())
                .setMessage(dialog.getString(R.string.message_how_to_see_saved_files) + "\n"
                        + FileUtils.getExportDirectoryPath())
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
