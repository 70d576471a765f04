package app.dialog;

import android.widget.CompoundButton;

/**
 * "Select all" of the export dialog: checks or unchecks every draft in the grid.
 */
public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final DraftExportDialog dialog;

    public SelectAllListener(DraftExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (dialog.fileAdapter == null) {
            return;
        }
        for (int i = 0; i < dialog.fileAdapter.getCount(); i++) {
            dialog.fileGrid.setItemChecked(i, isChecked);
        }
    }
}
