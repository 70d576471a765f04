package app.dialog;

import android.view.View;

/**
 * "Save" of the export dialog: saves the checked drafts as pictures.
 */
public class DraftExportSaveClickListener implements View.OnClickListener {

    public final DraftExportDialog dialog;

    public DraftExportSaveClickListener(DraftExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DraftExportDialog.export(dialog, false);
    }
}
