/*
 * Dismisses the export dialog without saving or sharing anything; the clicked view is not read.
 */
package app.dialog;

import android.view.View;

/**
 * "Cancel" of the export dialog: closes it.
 */
public class CancelClickListener implements View.OnClickListener {

    public final DraftExportDialog dialog;

    public CancelClickListener(DraftExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
