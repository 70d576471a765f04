package app.dialog;

import android.view.View;

/**
 * "Share" of the export dialog: saves the checked drafts as pictures and opens them to share.
 */
public class DraftExportShareClickListener implements View.OnClickListener {

    public final DraftExportDialog dialog;

    public DraftExportShareClickListener(DraftExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DraftExportDialog.export(dialog, true);
    }
}
